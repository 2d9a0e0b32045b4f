/*
 * Forwards every argument unchanged to KeyframesParser.parse, which only this package can reach,
 * so code outside com.airbnb.lottie.parser gets exactly what that parser returns.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import java.io.IOException;
import java.util.List;

/**
 * Same-package access to the keyframe list parser, which the app's value readers call.
 */
public final class KeyframesAccess {
    private KeyframesAccess() {}

    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, valueParser, multiDimensional);
    }
}
