/*
 * Receives the result of the security SDK's initialisation. It writes the apdid token into slot 0
 * of the shared array, then opens the ConditionVariable so a thread blocked on it can read the
 * slot.
 */
package app.network4;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public final class TokenResultListener2 implements APSecuritySdk.InitResultListener {

    public final String[] tokens;
    public final ConditionVariable ready;

    public TokenResultListener2(String[] tokens, ConditionVariable conditionVariable) {
        this.tokens = tokens;
        this.ready = conditionVariable;
    }

    @Override
    public final void onResult(APSecuritySdk.TokenResult tokenResult) {
        // A null result leaves slot 0 as it was, but the waiter is still released.
        if ( tokenResult != null ) {
            this.tokens[0] = tokenResult.apdidToken;
        }
        this.ready.open();
    }
}
