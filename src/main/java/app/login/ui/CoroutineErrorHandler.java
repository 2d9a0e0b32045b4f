package app.login.ui;

import app.coroutines.CoroutineExceptionCallback;
import app.coroutines.ExceptionKey;

import callbacks.ErrorCallbackHolder;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionCallback {
    public final ErrorCallbackHolder callbacks;

    public CoroutineErrorHandler(ErrorCallbackHolder errorCallbackHolder) {
        // Registered under ExceptionKey, which is the key it is looked up by in the context.
        super(ExceptionKey.INSTANCE);
        this.callbacks = errorCallbackHolder;
    }

    @Override // app.coroutines.CoroutineExceptionCallback
    public final void handleException(CoroutineContext coroutineContext, Throwable e) {
        Function1 function1 = (Function1) this.callbacks.onError;
        // With no callback set, the exception is dropped.
        if (function1 != null) {
            function1.invoke(e);
        }
    }
}
