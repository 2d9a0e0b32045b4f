// Stand-in for Aliyun number auth's PhoneNumberAuthHelper (not served): one-key login is unavailable here, so every
// attempt answers its listener with a failed TokenRet and the app falls back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public final class PhoneNumberAuthHelper {

    public static final String CODE_UNAVAILABLE = "600002";
    public static final String MSG_UNAVAILABLE = "一键登录不可用";

    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.setAuthListener(listener);
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        // Every check ends in onTokenFailed; the Aliyun service reports a usable environment
        // through onTokenSuccess.
        answerUnavailable();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        handler.post(() -> preLoginListener.onTokenFailed("", TokenRet.toJson(CODE_UNAVAILABLE, MSG_UNAVAILABLE)));
    }

    public void getLoginToken(Context context, int timeout) {
        // No authorization page is ever opened and only a failure is posted; the Aliyun helper
        // shows the page and answers once the user acts on it.
        answerUnavailable();
    }

    /**
     * Drops the answers not yet delivered: the one-key attempt is over.
     */
    public void quitLoginPage() {
        handler.removeCallbacksAndMessages(null);
    }

    public void quitPrivacyPage() {
        // No page is ever shown by this stand-in, so there is no privacy page to close.
    }

    public void hideLoginLoading() {
        // No page is ever shown by this stand-in, so there is no loading view to hide.
    }

    /**
     * Answers on the main thread, to the listener set at that moment, as the service would.
     */
    private void answerUnavailable() {
        String ret = TokenRet.toJson(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
        handler.post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenFailed(ret);
            }
        });
    }
}
