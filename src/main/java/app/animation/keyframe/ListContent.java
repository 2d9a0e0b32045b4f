/*
 * Returns the very list given to the constructor, not a copy, so changes to it show through.
 */
package app.animation.keyframe;

import java.util.List;

/**
 * Content that keeps every item of its source, in order.
 */
public final class ListContent implements Content {
    public final List items;

    public ListContent(List items) {
        this.items = items;
    }

    @Override
    public final List getItems() {
        return items;
    }
}
