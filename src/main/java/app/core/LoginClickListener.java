/*
 * Click handler whose fixed loginType picks the action. Type 0 finishes every tracked activity,
 * clears blockActivities and exits the process. Types 1, 2 and 3 each call a distinct login method
 * on the phone login helper's callback, any other value calls a fourth, and each passes
 * "one_key_login".
 */
package app.core;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

import app.util6.CursorUtils;

/**
 * 一键登陆
 */
public final class LoginClickListener implements View.OnClickListener {

    public LoginClickListener() {
        loginType = 0;
    }

    public LoginClickListener(int type) {
        loginType = type;
    }

    public final int loginType;

    @Override
    public final void onClick(View view) {
        switch (loginType) {
            case 0:
                // The tracker may be null; then only the flag reset and the exit run.
                final ActivityTracker activityTracker = ReportSdk.pendingReport;
                if (activityTracker != null) {
                    activityTracker.finishAllActivities();
                }
                CursorUtils.blockActivities = false;
                System.exit(0);
                break;
            case 1:
                // With no callback registered the click does nothing.
                if (PhoneLoginHelper.INSTANCE.getPlCallback() != null)
                    PhoneLoginHelper.INSTANCE.getPlCallback().onLoginHonorLogin("one_key_login");
                break;
            case 2:
                if (PhoneLoginHelper.INSTANCE.getPlCallback() != null)
                    PhoneLoginHelper.INSTANCE.getPlCallback().onLoginHuaweiLogin("one_key_login");
                break;
            case 3:
                if (PhoneLoginHelper.INSTANCE.getPlCallback() != null)
                    PhoneLoginHelper.INSTANCE.getPlCallback().onLoginAliPayLogin("one_key_login");
                break;
            default:
                if (PhoneLoginHelper.INSTANCE.getPlCallback() != null)
                    PhoneLoginHelper.INSTANCE.getPlCallback().onLoginWXLogin("one_key_login");
                break;
        }
    }
}
