/*
 * getItems returns a raw List, so element types are unchecked.
 */
package app.animation.keyframe;

import java.util.List;

/**
 * Content built from the items of a content source.
 */
public interface Content {
    List getItems();
}
