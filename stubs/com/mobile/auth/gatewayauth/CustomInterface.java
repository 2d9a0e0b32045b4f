// Stand-in for Aliyun number auth's CustomInterface (not served): a click on a custom view of the auth pages.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
