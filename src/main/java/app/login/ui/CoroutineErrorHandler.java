/*
 * Coroutine exception handler that forwards uncaught coroutine failures to the onError function
 * held in a RequestConfig.
 */
package app.login.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.request.RequestConfig;


import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RequestConfig callbacks;

    public CoroutineErrorHandler(RequestConfig errorCallbackHolder) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.callbacks = errorCallbackHolder;
    }

    @Override // app.coroutines.CoroutineExceptionCallback
    public final void handleException(CoroutineContext coroutineContext, Throwable e) {
        Function1 function1 = (Function1) this.callbacks.onError;
        // With no onError set, the exception is dropped silently.
        if (function1 != null) {
            function1.invoke(e);
        }
    }
}
