/*
 * Callback handed the loaded Typeface when a font request finishes.
 */
package app.runner;

import android.graphics.Typeface;

/**
 * Receives the typeface a font request has loaded.
 */
public interface FontCallback {
    void onTypefaceReady(Typeface typeface);
}
