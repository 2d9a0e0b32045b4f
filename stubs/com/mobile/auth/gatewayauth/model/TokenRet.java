// Stand-in for Aliyun number auth's TokenRet (not served): the result JSON a token listener receives.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    /**
     * Null when ret is null or not a JSON object.
     */
    public static TokenRet fromJson(String ret) {
        if (ret == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(ret);
            TokenRet tokenRet = new TokenRet();
            tokenRet.code = json.has("code") ? json.getString("code") : null;
            tokenRet.msg = json.has("msg") ? json.getString("msg") : null;
            tokenRet.token = json.has("token") ? json.getString("token") : null;
            return tokenRet;
        } catch (JSONException e) {
            return null;
        }
    }

    public static String toJson(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
