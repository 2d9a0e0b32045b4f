package com.pellenor.manager.charging.permission

import com.hjq.permissions.OnPermissionInterceptor

/**
 * Declares no members of its own beyond implementing OnPermissionInterceptor.
 */
class PermissionInterceptorShowPopupWindow3 : OnPermissionInterceptor
