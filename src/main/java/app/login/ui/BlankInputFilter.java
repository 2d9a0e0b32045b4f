/*
 * Rejects whitespace-only input for a text field. A blank inserted chunk is replaced with an empty
 * string, and any other chunk is accepted unchanged by returning null.
 */
package app.login.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class BlankInputFilter implements InputFilter {
    public final int mode;

    public BlankInputFilter(int i) {
        this.mode = i;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        switch (this.mode) {
            case 0:
                // A null source also returns null, leaving the edit as it is.
                return (charSequence != null && StringsKt.isBlank(charSequence)) ? "" : null;
            default:
                return (charSequence != null && StringsKt.isBlank(charSequence)) ? "" : null;
        }
    }
}
