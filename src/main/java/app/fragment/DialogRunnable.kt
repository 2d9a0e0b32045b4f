package app.fragment

/**
 * A `Runnable` that hides (mode 0) or shows (any other mode) a [BaseActivity]'s
 * loading dialog ([BaseActivity.loadingDialog]).
 */
class DialogRunnable(
    private val owner: BaseActivity,
    private val mode: Int,
) : Runnable {

    override fun run() {
        // Both modes return early for a destroyed or finishing activity, so the dialog is never
        // touched then.
        when (mode) {
            0 -> {
                // "hide"
                if (owner.isDestroyed() || owner.isFinishing()) return
                // The isShowing check skips dismiss for a dialog that is already hidden.
                if (owner.loadingDialog().isShowing()) owner.loadingDialog().dismiss()
            }
            else -> {
                // "show"
                if (owner.isDestroyed() || owner.isFinishing()) return
                if (!owner.loadingDialog().isShowing()) {
                    owner.loadingDialog().show()
                }
            }
        }
    }
}
