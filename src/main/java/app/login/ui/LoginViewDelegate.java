/*
 * Wires the custom views of the one-tap login page once the SDK has created them. The close button
 * and the SMS row use LoginPageClickListener, which reaches back into this delegate's config. Four
 * optional login rows get a LoginClickListener with codes 1 to 4 and are shown only when the
 * matching boolean on the config is true.
 */
package app.login.ui;

import android.view.View;

import app.core.LoginClickListener;

import com.callaren.phonelogin.R;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public final class LoginViewDelegate extends AbstractPnsViewDelegate {
    public final PhoneLoginUiConfigLoader uiConfig;

    public LoginViewDelegate(PhoneLoginUiConfigLoader phoneLoginUiConfigLoader) {
        this.uiConfig = phoneLoginUiConfigLoader;
    }

    @Override // com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
    public final void onViewCreated(View view) {
        findViewById(R.id.ivPlClose).setOnClickListener(new LoginPageClickListener(this, 0));
        View findViewById = findViewById(R.id.llPlHonorLogin);
        PhoneLoginUiConfigLoader phoneLoginUiConfigLoader = this.uiConfig;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a false flag removes the row from
        // the layout entirely.
        findViewById.setVisibility(phoneLoginUiConfigLoader.isChecked ? 0 : 8);
        findViewById.setOnClickListener(new LoginClickListener(1));
        View findViewById2 = findViewById(R.id.llPlHuaWeiLogin);
        findViewById2.setVisibility(phoneLoginUiConfigLoader.isDialogShowing ? 0 : 8);
        findViewById2.setOnClickListener(new LoginClickListener(2));
        findViewById(R.id.llPlSmsLogin).setOnClickListener(new LoginPageClickListener(this, 1));
        View findViewById3 = findViewById(R.id.llPLAliPayLogin);
        findViewById3.setVisibility(phoneLoginUiConfigLoader.isConfigured ? 0 : 8);
        findViewById3.setOnClickListener(new LoginClickListener(3));
        View findViewById4 = findViewById(R.id.llPlWX);
        findViewById4.setVisibility(phoneLoginUiConfigLoader.isLoading ? 0 : 8);
        findViewById4.setOnClickListener(new LoginClickListener(4));
    }
}
