/*
 * Raw-typed item list, a single-item test, and a factory for its Content.
 */
package app.animation.model;

import app.animation.keyframe.Content;

import java.util.List;

/**
 * A list of items that can build its content.
 */
public interface ComponentSource {
    List getItems();

    boolean hasSingleItem();

    Content createContent();
}
