/*
 * Supplies a value or runs an action chosen by kind, returning Any so that one class covers
 * listeners, dialogs, strings and plain side effects; the action kinds return Unit. Any kind not
 * listed, 9 among them, saves the share card.
 */
package androidx.fragment.app

import android.provider.MediaStore
import android.widget.Toast
import app.flower.FlowerPageChangeListener
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.flower.FlowerDetailActivity
import com.pellenor.manager.charging.flower.ShareActivity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.login.HwLoginFrag
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.tools.pay.LoadingDialog
import com.zalneren.cleanup.business.main.MainActivityView

/**
 * Kind 8: the flower pager's page listener. Kind 9: saves the flower share card to the gallery.
 * Kind 10: the vendor login agreement was accepted, check it and log in. Kind 19: the main screen's
 * loading dialog. Kind 25: the SMS consent was given, check it and send the code. Kind 26: the phone
 * number handed to the code page.
 */
class j0_2(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            8 -> FlowerPageChangeListener(target as FlowerDetailActivity)
            10 -> {
                val fragment = target as HwLoginFrag
                fragment.mBinding?.bottomInfo?.isSelected = true
                // With no login callback set, the agreement is still marked selected and Unit is
                // returned.
                fragment.loginCallback?.onLogin() ?: Unit
            }
            25 -> {
                val fragment = target as PlPhoneInputFrag
                fragment.binding?.multipleIvAgree?.isSelected = true
                // The agreement mark, the fragment's flag and the stored SMS privacy state are all
                // set before requestSms is called.
                fragment.privacyChecked = true
                PhoneLoginHelper.setSmsPrivacyState(true)
                fragment.requestSms()
            }
            19 -> LoadingDialog((target as MainActivityView).activity)
            // Gives an empty string when there are no arguments or no phone extra.
            26 -> (target as PlVerifyInputFrag).arguments?.getString(PlVerifyInputFrag.EXTRA_PHONE) ?: ""
            else -> saveShareCard(target as ShareActivity)
        }
    }

    private fun saveShareCard(activity: ShareActivity) {
        val saved = try {
            // insertImage returns null when the image could not be stored, so both a null result
            // and any thrown exception count as failure.
            MediaStore.Images.Media.insertImage(
                activity.contentResolver,
                ShareActivity.captureLayout(activity.binding.shareContent),
                "PlantMaster_" + System.currentTimeMillis(),
                "Share Flower"
            ) != null
        } catch (e: Exception) {
            false
        }
        val text = if (saved) R.string.cnllgx_app_save_successfult else R.string.cnllgx_app_save_fail
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
