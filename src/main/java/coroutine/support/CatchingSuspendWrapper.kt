package coroutine.support

// Wraps delegate suspend callback into callback that stores
// exception in [errorRef]
class CatchingSuspendWrapper(
    private val delegate: ResultRegistry,
    private val errorRef: kotlin.jvm.internal.Ref.ObjectRef<Throwable?>
) : ResultRegistry {

    /**
     * Rethrows after recording, so the caller still fails while errorRef keeps the most recent
     * exception.
     */
    suspend override fun execute(value: Any?) {
        try {
            this@CatchingSuspendWrapper.delegate.execute(value)
        } catch (e: Throwable) {
            this@CatchingSuspendWrapper.errorRef.element = e
            throw e
        }
    }
}
