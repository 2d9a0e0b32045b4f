/*
 * Fixes the setup order for subclasses: the content view is set before initView runs, so initView
 * can look up views.
 */
package app.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tools.pay.LoadingDialog

/**
 * Base activity whose content view comes from [getViewRoot]; [initView] runs once it is set.
 * [showLoading] and [hideLoading] cover it with a loading dialog from any thread.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on first use, so an activity that never shows loading builds no dialog.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewRoot())
        initView()
    }

    /**
     * Creates the activity's content view.
     */
    abstract fun getViewRoot(): View

    /**
     * Called after the content view has been set; does nothing by default.
     */
    open fun initView() {}

    fun loadingDialog(): Dialog = loadingDialog

    fun showLoading() {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise.
        // DialogRunnable gets 1 here and 0 in hideLoading.
        runOnUiThread(DialogRunnable(this, 1))
    }

    fun hideLoading() {
        runOnUiThread(DialogRunnable(this, 0))
    }
}
