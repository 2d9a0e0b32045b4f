package app.compress;

import app.coroutines.CoroutineExceptionCallback;
import app.coroutines.ExceptionKey;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Registered under ExceptionKey.KEY; handleException discards every error it receives.
 */
public final class ErrorHandlerElement extends AbstractCoroutineContextElement implements CoroutineExceptionCallback {
    public ErrorHandlerElement() {
        super(ExceptionKey.KEY);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable error) {
    }
}
