/*
 * Fragment that lists images or videos for compression, with a CompressViewModel scoped to itself
 * and a CompressListFragmentView built from its arguments.
 */
package app.compress2

import androidx.lifecycle.ViewModel
import base.BaseFragment
import com.evtaza.comm.base.FragmentView
import com.zalneren.cleanup.business.compress.fragment.CompressListFragmentView
import androidx.lifecycle.ViewModelProvider

/**
 * 压缩视频、图片界面
 */
class CompressListFragment : BaseFragment() {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun createViewModel(): ViewModel {
        return ViewModelProvider(this).get(CompressViewModel::class.java)
    }

    override fun createFragmentView(): FragmentView {
        // Falls back to "img" when there are no arguments or the key is absent.
        val isVideo = arguments?.getString("key_is_video", "img") ?: "img"
        return CompressListFragmentView(isVideo)
    }
}
