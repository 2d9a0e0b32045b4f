/*
 * Kind 1 wraps the first item in an immutable single-element list; any other kind returns the
 * stored list as is.
 */
package app.animation.keyframe;

import java.util.Collections;
import java.util.List;

/**
 * Content whose items are merged into one: kind 1 keeps only the first item, the one whose hidden
 * flag chose this content.
 */
public final class MergeContent implements Content {
    public final int kind;
    public final List items;

    public MergeContent(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final List getItems() {
        switch (kind) {
            case 1:
                // Needs at least one item; get(0) throws on an empty list.
                return Collections.singletonList(items.get(0));
            default:
                return items;
        }
    }
}
