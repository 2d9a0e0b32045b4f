/*
 * Carries the callback of one font request; it is set once and never replaced.
 */
package font;

import app.runner.FontCallback;

/**
 * A pending font request: the callback that takes the typeface once it is loaded, or null when
 * nobody waits for it.
 */
public final class FontRequestState {
    public final FontCallback callback;

    public FontRequestState(FontCallback callback) {
        this.callback = callback;
    }
}
