package app.coroutine

import androidx.browser.browseractions.a_2
import kotlin.coroutines.CoroutineContext

object CoroutineExceptionHandlers {

    @Suppress("UNCHECKED_CAST")
    private val handlers: List<ExceptionHandler> = a_2.h().asSequence().toList() as List<ExceptionHandler>

    @JvmStatic
    fun handleUncaught(context: CoroutineContext, exception: Throwable) {
        // Every handler runs even if an earlier one throws; a handler's own failure goes to the
        // thread's uncaught handler instead of stopping the loop.
        handlers.forEach {
            try {
                it.handleException(context, exception)
            } catch (t: Throwable) {
                with(Thread.currentThread()) {
                    uncaughtExceptionHandler.uncaughtException(
                            this,
                            if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t)
                                .also { port -> port.addSuppressed(exception) }
                    )
                }
            }
        }
        // After all handlers have run, the original exception always reaches the current thread's
        // uncaught handler as well.
        with(Thread.currentThread()) {
            // Attach the coroutine context to the exception; a failure to do so is ignored
            runCatching {
                exception.addSuppressed(ContextTrace(context))
            }
            uncaughtExceptionHandler.uncaughtException(this, exception)
        }
    }
}
