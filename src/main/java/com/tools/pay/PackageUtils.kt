/*
 * Asks PackageManager for the package's info; a not-found exception means false.
 */
package com.tools.pay

import android.content.Context
import android.content.pm.PackageManager

internal object PackageUtils {
    fun isInstalled(context: Context, pkg: String): Boolean = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
