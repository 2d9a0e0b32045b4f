/*
 * When each activity is created, injects the lifecycle report fragment where needed.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

class x_2 : i_2() {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ReportFragment.injectIfNeededIn(activity)
    }
}
