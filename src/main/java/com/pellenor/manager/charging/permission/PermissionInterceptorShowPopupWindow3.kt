package com.pellenor.manager.charging.permission

import com.hjq.permissions.OnPermissionInterceptor as A_2

/**
 * Declares no members of its own beyond implementing A_2.
 */
class PermissionInterceptorShowPopupWindow3 : A_2
