/*
 * A plain holder of optional styling for the one-key login page and its agreement dialog. Every
 * field starts null, and nothing here reads or checks the values. Format rules are left to the
 * code that applies them.
 */
package app.login.ui

import android.graphics.drawable.Drawable

/**
 * Look of the one-key login page and its second (agreement) dialog. Colours are #RRGGBB strings,
 * the *FilePath fields drawable names.
 */
class UIConfig {
    var phoneNumberColor: String? = null
    var phoneAuthColor: String? = null
    var selectedIconPath: String? = null
    var unselectedIconPath: String? = null
    var userProtocolName: String? = null
    var privacyProtocolName: String? = null
    var protocolContentColor: String? = null
    var protocolColor: String? = null
    var loginBtnColorBackgroundFilePath: String? = null
    var loginBtnText: String? = null
    var loginBtnTextColor: String? = null
    var smsLoginContentText: String? = null
    var smsLoginContentColor: String? = null
    /**
     * The SMS icon and the cancel button background are Drawables passed directly, unlike the
     * images named by string.
     */
    var smsIcon: Drawable? = null
    var secondDialogTitleText: String? = null
    var secondDialogTitleColor: String? = null
    var secondDialogContentColor: String? = null
    var secondDialogBtnDoneText: String? = null
    var secondDialogBtnDoneTextColor: String? = null
    var secondDialogBtnDoneBackgroundFilePath: String? = null
    var secondDialogBtnCancelBackground: Drawable? = null
    var secondDialogBtnCancelText: String? = null
    var secondDialogBtnCancelTextColor: String? = null
}
