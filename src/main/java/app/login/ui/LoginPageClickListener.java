/*
 * Click handler for the custom login page buttons, with behavior chosen by the type given at
 * construction. Type 0 closes the page, and any other value opens the note login activity.
 */
package app.login.ui;

import android.app.Activity;
import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.PlNoteLoginActivity;

public final class LoginPageClickListener implements View.OnClickListener {
    public final LoginViewDelegate owner;
    public final int type;

    public LoginPageClickListener(LoginViewDelegate loginViewDelegate, int i) {
        this.type = i;
        this.owner = loginViewDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        LoginViewDelegate loginViewDelegate = this.owner;
        switch (i) {
            case 0:
                PhoneLoginHelper phoneLoginHelper = PhoneLoginHelper.INSTANCE;
                // The close callback is optional, and the page is quit whether or not one is
                // registered.
                if (phoneLoginHelper.getPlCallback() != null) {
                    phoneLoginHelper.getPlCallback().onUserClose("one_key_login");
                }
                loginViewDelegate.uiConfig.authHelper.quitLoginPage();
                return;
            default:
                NoteLoginCompanion noteLoginCompanion = PlNoteLoginActivity.Companion;
                Activity activity = loginViewDelegate.uiConfig.activity;
                noteLoginCompanion.getClass();
                // The current page's activity is the launch context, and the 6 is passed through
                // unchanged.
                NoteLoginCompanion.start(noteLoginCompanion, activity, 6);
                return;
        }
    }
}
