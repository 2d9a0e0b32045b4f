// Stand-in for HeyTap's IOpenID (not served): the binder interface of the OpenID service, "com.heytap.openid.IOpenID".
package com.heytap.openid;

import android.os.IInterface;

public interface IOpenID extends IInterface {
}
