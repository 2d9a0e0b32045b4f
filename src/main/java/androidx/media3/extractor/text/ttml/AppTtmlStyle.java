/*
 * Keeps its TtmlStyle private and lets callers link it to another wrapper's style.
 */
package androidx.media3.extractor.text.ttml;

import androidx.annotation.Nullable;

/**
 * Same-package access to the TTML style, which the app's style merging creates and chains.
 */
public final class AppTtmlStyle {
    private final TtmlStyle style = new TtmlStyle();

    public AppTtmlStyle chain(@Nullable AppTtmlStyle ancestor) {
        // A null ancestor passes null through to TtmlStyle.chain.
        style.chain(ancestor == null ? null : ancestor.style);
        return this;
    }
}
