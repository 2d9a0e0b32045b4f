/*
 * Dismisses the dialog before finishing so it is not left on a finishing activity. payload must be
 * an Activity or the cast throws ClassCastException.
 */
package web.chrome;

import android.app.Activity;
import android.content.DialogInterface;

import app.db.schema.DispatchTask;

/**
 * The certificate warning's button: closes the warning and the page that could not be loaded
 * safely (the task's payload).
 */
public final class CertWarningListener implements DialogInterface.OnClickListener {
    public final DispatchTask task;

    public CertWarningListener(DispatchTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Activity) task.payload).finish();
    }
}
