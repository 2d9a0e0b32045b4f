/*
 * Helpers for coroutine contexts. They merge a scope's context with a given one and add a default
 * dispatcher when no interceptor is present. They also walk a continuation's caller frames to find
 * the nearest ThreadContextCoroutine and update its thread context.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope

internal fun mergeContexts(
    context1: CoroutineContext,
    context2: CoroutineContext,
    isNested: Boolean
): CoroutineContext {
    // 遍历两个上下文的元素得到标记（初始为 false）
    val merged1 = context1.fold(false) { acc, _ -> acc }
    val merged2 = context2.fold(false) { acc, _ -> acc }
    if (!merged1 && !merged2) {
        // CoroutineContext plus keeps the right-hand element when keys collide, so context2
        // replaces elements of context1 that share a key.
        return context1 + context2
    }
    var context3 = context2
    // 合并时保留相同Key的Element，即新值会替换旧值
    val folded = context1.fold<CoroutineContext>(EmptyCoroutineContext) { context, element -> context + element }
    if (merged2) {
        context3 = context3.fold<CoroutineContext>(EmptyCoroutineContext) { context, element -> context + element }
    }
    return folded + context3
}

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // The given context is merged on top of f(), so its elements replace those of f() that have
    // the same key.
    val combined = mergeContexts(f(), context, true)
    val defaultDispatcher = DispatcherProvider.defaultDispatcher
    // 未指定拦截器时补上默认调度器
    return if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null) {
        // Example: a merged context holding only a Job gains defaultDispatcher, while one that
        // already holds any interceptor keeps its own.
        combined + defaultDispatcher
    } else {
        combined
    }
}

internal fun Continuation<*>.findThreadContextCoroutine(
    context: CoroutineContext,
    oldValue: Any?
): ThreadContextCoroutine<*>? {
    // Returns null at once unless the receiver is a CoroutineStackFrame.
    if (this !is CoroutineStackFrame) return null
    // Also returns null at once unless the context carries a ThreadContextKey element.
    if (context[ThreadContextKey] == null) return null // 提前退出
    var continuation = this as CoroutineStackFrame?
    var foundContinuation: ThreadContextCoroutine<*>? = null
    // 沿调用栈向上查找，遇到边界结点时停止
    do {
        // The receiver itself is never tested, because the walk starts at its caller. A
        // ContinuationBoundary frame ends the walk without checking the frames above it.
        continuation = if (continuation is ContinuationBoundary) {
            null
        } else {
            continuation?.callerFrame
        }
        if (continuation is ThreadContextCoroutine<*>) {
            foundContinuation = continuation
            break
        }
    } while (continuation != null)
    // Only the nearest ThreadContextCoroutine found is updated with the context and oldValue and
    // then returned; the result is null when none is reached.
    foundContinuation?.updateThreadContext(context, oldValue)
    return foundContinuation
}
