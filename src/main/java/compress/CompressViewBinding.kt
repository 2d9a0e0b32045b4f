/*
 * Pairs a root view with four untyped slots whose meaning depends on layoutType. Callers must cast
 * each slot to the type that its kind places there.
 */
package compress

import androidx.viewbinding.ViewBinding
import android.view.View

/**
 * Slots follow the constructor after the root. Kind 5: the compress entry of the synthesize grid
 * header (icon, layout, message, size). Kind 7: the synthesize grid header (sort header binding,
 * compress binding, count binding, progress bar).
 */
class CompressViewBinding(
    @JvmField val rootView: View,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val fourth: Any,
    @JvmField val layoutType: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
