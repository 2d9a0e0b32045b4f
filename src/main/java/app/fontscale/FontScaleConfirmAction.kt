package app.fontscale

import android.Manifest
import android.provider.Settings
import app.prefs2.SettingsLazyHolder
import app.report.stats.EventReporterHub
import app.report.stats.ReporterData
import app.concurrent.CoroutineUtils
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivityView
import coroutines.delay
import permission.PermissionRequest
import permission.requestPermission
import prefs.PreferenceStore
import scopes.lifecycleScope

class FontScaleConfirmAction(
    private val view: WordSizeSetActivityView,
    private val scale: Float,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 writes the setting; any other index first requests WRITE_SETTINGS and, once
        // granted, reruns this action with index 0.
        when (index) {
            0 -> {
                CoroutineUtils.launch(view.activity.lifecycleScope) {
                    delay(200)
                    // putFloat returns false when the write fails; the view applies the scale
                    // either way.
                    if (Settings.System.putFloat(view.activity.contentResolver, Settings.System.FONT_SCALE, scale)) {
                        EventReporterHub.report("font_scale_setting_success", null, 3)
                    } else {
                        c_2.y(ReporterData("event", "font_setting"), "fail", 2)
                    }
                    view.applyFontScale(scale)
                }
                SettingsLazyHolder.instance
                // The preference is saved at once, before the delayed system write runs or even
                // succeeds.
                PreferenceStore.get().preferences().edit().putFloat("key_font_scale", scale).apply()
            }
            else -> {
                ReporterData("font_scale_page", "confirm").let {
                    c_2.y(it, "click", 2)
                }
                requestPermission(
                    activity = view.activity,
                    permissionRequest = PermissionRequest(Manifest.permission.WRITE_SETTINGS),
                    onGrantedCall = FontScaleConfirmAction(view, scale, 0),
                    extInfoFactory = PermissionDialogInfoFactory
                )
            }
        }
    }
}
