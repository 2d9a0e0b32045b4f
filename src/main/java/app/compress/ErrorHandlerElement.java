/*
 * Acts as a coroutine context element that kotlinx.coroutines looks up by its key when a coroutine
 * fails with an uncaught exception.
 */
package app.compress;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Registered under CoroutineExceptionHandler.Key; handleException discards every error it receives.
 */
public final class ErrorHandlerElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ErrorHandlerElement() {
        // Passing CoroutineExceptionHandler.Key is what makes a context lookup by that key return
        // this instance.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable error) {
    }
}
