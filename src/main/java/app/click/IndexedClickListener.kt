/*
 * A click listener that does nothing, whose only effect is that the view it is set on handles the
 * click.
 */
package app.click

import android.view.View

/**
 * Click listeners without a target, picked by [kind]. Kind 4: the picker's bottom hint takes the
 * tap, so it does not fall through to the grid under the bar.
 */
class IndexedClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 4 returns without acting, and so does every other kind.
            4 -> Unit
        }
    }
}
