/*
 * A single boolean query is the whole contract for an item.
 */
package app.animation.value;

/**
 * One item of a content source; a hidden item is left out of drawing.
 */
public interface ContentModel {
    boolean isHidden();
}
