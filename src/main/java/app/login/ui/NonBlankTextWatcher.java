/*
 * Keeps a VerifyInputBinding's submit button enabled only while the watched text holds
 * non-whitespace characters. Only afterTextChanged acts; the other two callbacks are empty.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.text.StringsKt;
import loginsupport.VerifyInputBinding;

public final class NonBlankTextWatcher implements TextWatcher {
    public final VerifyInputBinding owner;

    public NonBlankTextWatcher(VerifyInputBinding agreementDialog) {
        this.owner = agreementDialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Unit unit;
        String text;
        VerifyInputBinding agreementDialog = this.owner;
        // A null Editable leaves unit null, which falls through to disabling the button. For
        // example, "  " disables it and " a" enables it.
        if (editable == null || (text = editable.toString()) == null) {
            unit = null;
        } else {
            agreementDialog.submitBtn.setEnabled(!StringsKt.isBlank(text));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            agreementDialog.submitBtn.setEnabled(false);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
