/*
 * Holds the mutable loading state of a progress bar as public fields. The current progress is set
 * at construction, every flag starts false and the three references start null.
 */
package progress

/**
 * Loading state of the login web page's progress bar; finished starts its single fade-out.
 */
class ProgressState(@JvmField var progress: Int) {
    @JvmField
    var loading = false

    @JvmField
    var finished = false

    @JvmField
    var animating = false

    @JvmField
    var pendingA: Any? = null

    @JvmField
    var pendingB: Any? = null

    @JvmField
    var progressBar: Any? = null
}
