/*
 * Immutable value object: the constructor sets all four final fields once, and callers read them
 * directly, the three animations each yielding Float values for one trim.
 */
package app.animation.content;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * A trim applied to a path: scaleX and scaleY are the start and end in percent of the length,
 * rotation the offset in degrees. A hidden trim is skipped.
 */
public final class TransformData {
    public final boolean hidden;
    public final BaseKeyframeAnimation<?, Float> scaleX;
    public final BaseKeyframeAnimation<?, Float> scaleY;
    public final BaseKeyframeAnimation<?, Float> rotation;

    public TransformData(boolean hidden, BaseKeyframeAnimation<?, Float> scaleX,
            BaseKeyframeAnimation<?, Float> scaleY, BaseKeyframeAnimation<?, Float> rotation) {
        this.hidden = hidden;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
    }
}
