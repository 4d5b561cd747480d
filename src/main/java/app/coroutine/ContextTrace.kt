package app.coroutine

import kotlin.coroutines.CoroutineContext

/** Carries the coroutine context, as its message, on an exception it is attached to. */
class ContextTrace(context: CoroutineContext) : Throwable(context.toString()) {
    override fun fillInStackTrace(): Throwable = apply { stackTrace = emptyArray() }
}
