/*
 * Makes the superclass constructors public. One builds a node from a command type and its
 * parameters, the other builds a node from an existing node.
 */
package androidx.core.graphics;

/**
 * Same-package access to the path node constructors, which the app's path parser calls.
 */
public class AppPathDataNode extends PathParser.PathDataNode {
    public AppPathDataNode(char type, float[] params) {
        super(type, params);
    }

    public AppPathDataNode(PathParser.PathDataNode node) {
        super(node);
    }
}
