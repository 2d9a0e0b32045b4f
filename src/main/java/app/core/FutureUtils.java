package app.core;

import android.os.LocaleList;

import java.util.concurrent.CompletableFuture;

import java.util.concurrent.CompletionException;

/**
 * Static wrappers around CompletableFuture completion.
 */
public abstract class FutureUtils {

    public static void completeFuture(CompletableFuture future, Object object) {
        future.complete(object);
    }

    public static void completeExceptionally(CompletableFuture future, Throwable throwable) {
        future.completeExceptionally(throwable);
    }

    /**
     * Calls left.equals, so left must be non-null. A null first argument yields false.
     */
    public static boolean localeListEquals(Object preEmeinOverlay, LocaleList left) {
        return left.equals(preEmeinOverlay);
    }

    public static void completeExceptionallyWith(CompletableFuture future, CompletionException throjs) {
        future.completeExceptionally(throjs);
    }
}
