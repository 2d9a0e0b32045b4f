// Stand-in for Aliyun number auth's PreLoginResultListener (not served): the result of pre-fetching the number.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
