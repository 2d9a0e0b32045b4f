/*
 * Back is consumed on both key down and key up, so nothing else receives it, but the dialog closes
 * only on key up. Other keys return false and pass on.
 */
package web.chrome;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Lets the back key close a dialog that cannot be cancelled by touching outside it.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
        }
        return true;
    }
}
