/*
 * Groups static helpers for Java callers: a lazy view lookup keyed by kind, a factory call that
 * drops the creation extras, and three wrappers around the imported type c.
 */
package androidx.fragment.app

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.alipay.sdk.m.l.c
import com.zalneren.cleanup.R

object q_2 {
    /** The item view's child of the id that kind stands for, looked up on first access. */
    @JvmStatic
    fun C(itemView: View, kind: Int): Lazy<View?> = lazy {
        // The lookup runs once, on first access, and its result is cached even when it is null. An
        // unknown kind looks up View.NO_ID, which finds no view.
        itemView.findViewById<View>(
            when (kind) {
                1, 2, 13, 17, 19 -> R.id.image
                3, 18 -> R.id.mask
                4 -> R.id.itemCompressTvSize
                5 -> R.id.itemCompressIv
                6 -> R.id.llBestFlag
                7, 15, 20 -> R.id.playerView
                8, 16, 21 -> R.id.previewImage
                9 -> R.id.ivSelector
                10 -> R.id.recycler_view
                11 -> R.id.view_pager
                12 -> R.id.badge
                14 -> R.id.info_area
                else -> View.NO_ID
            }
        )
    }

    /** ViewModelProvider.Factory's create(modelClass, extras): the extras are not needed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: ViewModelProvider.Factory, modelClass: Class<*>, extras: CreationExtras): ViewModel =
        factory.create(modelClass as Class<ViewModel>)

    /** Alipay result status of a result code. */
    @JvmStatic
    fun h(code: Int): c = c.a(code)

    @JvmStatic
    fun i(status: c): Int = status.c()

    @JvmStatic
    fun j(status: c): String = status.b()
}
