/*
 * Routes clicks from the one-tap authorization page to the shared UI config loader. The SDK's
 * control-click callback delivers an event code and an optional JSON payload. The payload is
 * parsed once, then the code decides whether to close the login page, store the privacy checkbox
 * state on PhoneLoginHelper, or open an agreement link. The context-only click from the custom
 * view closes just the privacy page.
 */
package app.login.ui;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;

import format.StringFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthClickHandler implements AuthUIControlClickListener, CustomInterface {
    public final PhoneLoginUiConfigLoader config;

    public AuthClickHandler(PhoneLoginUiConfigLoader phoneLoginUiConfigLoader) {
        this.config = phoneLoginUiConfigLoader;
    }

    @Override // com.mobile.auth.gatewayauth.CustomInterface
    public final void onClick(Context context) {
        this.config.authHelper.quitPrivacyPage();
    }

    @Override // com.mobile.auth.gatewayauth.AuthUIControlClickListener
    public final void onClick(String str, Context context, String str2) {
        // The code string must be non-null, since a switch on a null String throws
        // NullPointerException. An empty or null payload leaves jSONObject null, which every
        // branch below checks.
        JSONObject jSONObject;
        try {
            jSONObject = !TextUtils.isEmpty(str2) ? new JSONObject(str2) : null;
        } catch (JSONException unused) {
            // Malformed JSON becomes an empty object rather than null, so the opt reads below fall
            // back to false and empty strings.
            jSONObject = new JSONObject();
        }
        PhoneLoginUiConfigLoader phoneLoginUiConfigLoader = this.config;
        switch (str) {
            case "700000":
                LogUtil.log("DialogBottomConfig", "点击了授权页默认返回按钮");
                phoneLoginUiConfigLoader.authHelper.quitLoginPage();
                return;
            case "700001":
                LogUtil.log("DialogBottomConfig", "点击了授权页默认切换其他登录方式");
                return;
            case "700002":
                if (jSONObject != null) { jSONObject.optBoolean("isChecked"); }
                return;
            case "700003":
                // A missing payload or key yields false, and that is what gets stored as the
                // one-key privacy state.
                boolean optBoolean = jSONObject != null ? jSONObject.optBoolean("isChecked") : false;
                PhoneLoginHelper phoneLoginHelper = PhoneLoginHelper.INSTANCE;
                phoneLoginHelper.setOneKeyPrivacyState(optBoolean);
                LogUtil.log("DialogBottomConfig", "checkbox状态变为" + optBoolean);
                return;
            case "700004":
                String optString = jSONObject != null ? jSONObject.optString("name") : "";
                String optString2 = jSONObject != null ? jSONObject.optString("url") : "";
                LogUtil.log("DialogBottomConfig", "点击协议，name: " + optString + ", url: " + optString2);
                // The URL is passed first and the name second.
                phoneLoginUiConfigLoader.openProtocolWebPage(optString2, optString);
                return;
            case "700009":
                String optString3 = jSONObject != null ? jSONObject.optString("name") : "";
                String optString4 = jSONObject != null ? jSONObject.optString("url") : "";
                LogUtil.log("DialogBottomConfig", "二次弹窗点击协议，name: " + optString3 + ", url: " + optString4);
                phoneLoginUiConfigLoader.openProtocolWebPage(optString4, optString3);
                return;
            // Both user-controlled cancel codes close the login page the same way as the default
            // back button.
            case "700010":
                LogUtil.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                phoneLoginUiConfigLoader.authHelper.quitLoginPage();
                return;
            case "700011":
                LogUtil.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                phoneLoginUiConfigLoader.authHelper.quitLoginPage();
                return;
            default:
                // Unknown codes are only logged with their payload, with no other effect.
                LogUtil.log("DialogBottomConfig", StringFormatter.concat("code ", str, "jsonObj = ") + jSONObject);
                return;
        }
    }
}
