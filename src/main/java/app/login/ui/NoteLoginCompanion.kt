/*
 * Starts the SMS login activity from an activity, or from the application when no activity is
 * given. It tags the intent with how the page was reached.
 */
package app.login.ui

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity

/**
 * Opens the SMS login page. Type 6 comes from the one-key page, which stays behind the sheet
 * ("one_login_open"); every other type opens it on its own ("dire_open").
 */
open class NoteLoginCompanion {

    fun start(activity: Activity?, type: Int) {
        // With no activity, the application context starts the page.
        val context = activity ?: PhoneLoginHelper.application
        val intent = Intent(context, PlNoteLoginActivity::class.java)
        intent.putExtra(PlNoteLoginActivity.STATE_EXTRA, PhoneLoginHelper.mAliBtnPair.first)
        intent.putExtra(
            PlNoteLoginActivity.STATE_EXTRA_OPEN_TYPE,
            if (type == 6) "one_login_open" else "dire_open"
        )
        if (activity == null) {
            // Needed outside an activity, because starting an activity from a non-activity context
            // without NEW_TASK throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        /**
         * Static entry points for Java callers; start and launch both forward to the instance
         * method.
         */
        @JvmStatic
        fun start(companion: NoteLoginCompanion, activity: Activity?, type: Int) {
            companion.start(activity, type)
        }

        @JvmStatic
        fun launch(companion: NoteLoginCompanion, activity: Activity?, type: Int) {
            companion.start(activity, type)
        }
    }
}
