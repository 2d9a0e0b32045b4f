/*
 * Routes a click on a ConfirmDialog button to the dialog's static OK or cancel handler, chosen by
 * the action code fixed at construction and passing along the clicked view.
 */
package com.ixrivia.pay.base.ui;

import android.view.View;

/**
 * {@link ConfirmDialog}的按钮点击事件监听
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {

    public final int action;
    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only action 0 reaches the OK handler; every other value, such as 1 or -1, goes to the
        // cancel handler.
        switch (action) {
            case 0:
                ConfirmDialog.onOkButtonClick(this.dialog, v);
                return;
            default:
                ConfirmDialog.onCancelButtonClick(this.dialog, v);
                return;
        }
    }

}
