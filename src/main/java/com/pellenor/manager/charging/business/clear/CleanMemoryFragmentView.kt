/*
 * Drives a junk-cleaning screen. On view creation it reports the page, requests storage and media
 * permissions and wires the back and action buttons; the permission callbacks run ScanStartAction.
 * cleanStart creates the JunkScanner that the action button later starts. updateProgress turns a
 * fraction into the animation position and a percentage label. showFinished stops the animation
 * and turns the button into a confirm that closes the activity.
 */
package com.pellenor.manager.charging.business.clear

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding.AppTrafficItemBinding
import androidx.viewbinding.ViewBinding
import app.teldador.JunkScanner
import app.teldador.StoragePermissionDialogFactory
import util.clickNoRepeat
import app.login.ui.ResourceUtils
import app.report.stats.EventReporterHub
import com.pellenor.manager.charging.R
import com.evtaza.comm.base.FragmentView
import permission.PermissionRequest
import permission.requestPermissions as requestRuntimePermissions
import app.teldador.CleanMemoryClickAction
import app.teldador.ScanStartAction
import java.math.BigDecimal
import java.math.RoundingMode

class CleanMemoryFragmentView: FragmentView() {
    lateinit var mViewBinding: AppTrafficItemBinding
    var cleaner: JunkScanner? = null
    var startTime: Long = 0
    var progress: Float = 0.0f
    var cleaning: Boolean = false

    private val handle = Handler(Looper.getMainLooper())

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // Inflated only once, so a recreated view reuses the same binding and its widgets' state.
        if (!this::mViewBinding.isInitialized) {
            mViewBinding = AppTrafficItemBinding.inflate(inflater, container, false)
        }
        return mViewBinding
    }

    companion object {
        fun showFinished(view: CleanMemoryFragmentView) {
            view.mViewBinding.lottieAnimate.apply {
                pauseAnimation()
                // Inside apply this is the animation's progress, not the field, so the animation
                // returns to its first frame.
                progress = 0.0f
            }
            view.mViewBinding.tvTop.apply {
                text = ResourceUtils.getString(R.string.cnllgx_app_str_clean_finish)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 26.0f
                )
                setVisibility(View.VISIBLE)
            }
            view.mViewBinding.tvBottom.setVisibility(View.GONE)
            view.mViewBinding.button.apply {
                text = ResourceUtils.getString(R.string.cnllgx_app_string_confirm)
                setVisibility(View.VISIBLE)
                clickNoRepeat {
                    view.activity.finish()
                }
            }
        }
    }

    fun showFinished() = showFinished(this)

    /**
     * The start button under the size found: the clean runs.
     */
    fun onButtonClick() = CleanMemoryClickAction(this, 3)(mViewBinding.button)

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        EventReporterHub.report("clean_page_show", null, 3)

        requestPermissions()

        mViewBinding.ivBack.clickNoRepeat {
            activity.finish()
        }

        // Hidden at first; a tap calls startClean only when cleaner is set, and does nothing while
        // cleaner is still null.
        mViewBinding.button.apply {
            text = ResourceUtils.getString(R.string.cnllgx_app_str_start_handle)
            setVisibility(View.GONE)
            clickNoRepeat {
                cleaner?.startClean()
            }
        }
    }

    fun requestPermissions() {
        requestRuntimePermissions(fragment,
            listOf(PermissionRequest(permission = Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PermissionRequest(permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                })),
            {
                // Runs only on grant: the scan starts. On denial a toast shows and the screen
                // closes.
                ScanStartAction(this, 0)()
            }, {
                ScanStartAction(this, 1)()
            }, StoragePermissionDialogFactory)
    }

    /**
     * Disables the button and sets cleaning and startTime.
     */
    private fun cleanStart() {
        cleaner = JunkScanner()

        mViewBinding.button.apply {
            text = ResourceUtils.getString(R.string.cnllgx_app_str_cleaning)
            isEnabled = false
        }
        cleaning = true
        startTime = System.currentTimeMillis()
    }

    fun updateProgress(percent: Float) {
        // percent is a fraction from 0 to 1. Going through toString keeps the printed digits
        // instead of the float's binary expansion. Example: 0.456f becomes 0.46 after HALF_UP, 46
        // after ×100, and shows "46%". This local shadows the progress field, which stays
        // unchanged.
        val progress = BigDecimal(percent.toString())
            .setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal(100)).toInt()
        mViewBinding.lottieAnimate.progress = percent
        mViewBinding.tvBottom.setText(
            "$progress%"
        )
    }
}
