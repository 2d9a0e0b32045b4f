/*
 * Runs a deferred action chosen by kind, casting target and extra to the types that kind needs;
 * only kind 14 is handled. The popup is inflated against the activity's decor view, stored on the
 * interceptor and shown at the top. It is then tied to the activity lifecycle so that it is
 * dismissed on destroy.
 */
package androidx.emoji2.text

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pellenor.manager.charging.R
import permission.PermissionExtInfo
import permission.PopupPermissionInterceptor

/**
 * Runnable chosen by kind. Kind 14: while the system permission request is still up, shows the
 * explanation popup at the top of the activity; it goes away with the request or the activity.
 */
class m_2(private val target: Any, private val activity: Activity, private val extra: Any, private val kind: Int) :
    Runnable {

    override fun run() {
        when (kind) {
            14 -> {
                val interceptor = target as PopupPermissionInterceptor
                val info = extra as PermissionExtInfo
                // Checked when the runnable runs, not when it was posted. A request that ended in
                // between, or an activity that began finishing, shows nothing.
                if (!interceptor.isRequesting || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val parent = activity.window.decorView as ViewGroup
                // Inflating with attachToRoot false gives the view layout params from the decor
                // view without adding it to the decor view, because the popup window hosts it.
                val popupView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, parent, false)
                popupView.findViewById<TextView>(R.id.tv_title).text = info.title
                popupView.findViewById<TextView>(R.id.tv_message).text = info.message
                val popup = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                popup.animationStyle = android.R.style.Animation_Dialog
                popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                interceptor.popupWindow = popup
                popup.showAtLocation(parent, Gravity.TOP, 0, 0)
                // When the activity is not a LifecycleOwner, no observer is added, so nothing here
                // dismisses the popup on destroy.
                if (activity is LifecycleOwner) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            popup.dismiss()
                        }
                    }
                    interceptor.observer = observer
                    activity.lifecycle.addObserver(observer)
                }
            }
        }
    }
}
