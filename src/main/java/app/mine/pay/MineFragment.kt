/*
 * Hosts the mine page: the fragment view is a lazily built MineFragmentView and the view model is
 * a MineViewModel. Results from activityLauncher go to ActivityResultDispatcher kind 0, which
 * refreshes user info after a successful login.
 */
package app.mine.pay

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import app.log.AppLog
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.evtaza.comm.base.FragmentView
import com.zalneren.cleanup.business.mine.MineFragmentView

class MineFragment : BaseFragment() {
    /**
     * The lazy value is created on first access and shared by createFragmentView, the result
     * dispatcher and onSaveInstanceState.
     */
    val mineView: Lazy<Any> = lazy(MineLazyFactory.mineViewFactory)

    /**
     * Registration happens during construction, since activity result launchers must be registered
     * before the fragment is created.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(0, this)
    )

    override fun createFragmentView(): FragmentView {
        return mineView.value as MineFragmentView
    }

    override fun createViewModel(): ViewModel {
        return ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLog.info("MineFragment", "onSaveInstanceState")
        val mineFragmentView = mineView.value as MineFragmentView
        // Only openFromDialog is saved, under the key extra_open_from_dialog.
        outState.putBoolean("extra_open_from_dialog", mineFragmentView.openFromDialog)
    }
}
