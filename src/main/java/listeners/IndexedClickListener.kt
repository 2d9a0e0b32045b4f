/*
 * Handles a click as its kind selects: kind 5 shows a short toast and every other kind ignores the
 * click.
 */
package listeners

import android.view.View
import android.widget.Toast

/**
 * Click listener chosen by kind. Kind 5: the point-scan demo button, which reports the click.
 */
class IndexedClickListener(private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            5 -> Toast.makeText(v.context, "click", Toast.LENGTH_SHORT).show()
        }
    }
}
