/*
 * Passes a coroutine's uncaught exception to every CoroutineExceptionHandler that ServiceLoader
 * found, in load order, and then to the current thread's uncaught-exception handler with a
 * ContextTrace of the context attached as suppressed. If one handler throws, the failure is
 * reported to the thread handler and the loop still goes on to the next handler.
 */
package app.coroutine

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineExceptionHandlers {

    private val handlers: List<CoroutineExceptionHandler> = ServiceLoader.load(
            CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).iterator().asSequence().toList()

    @JvmStatic
    fun handleUncaught(context: CoroutineContext, exception: Throwable) {
        handlers.forEach {
            try {
                it.handleException(context, exception)
            } catch (t: Throwable) {
                with(Thread.currentThread()) {
                    // If the handler rethrew the very same instance, it is reported as is;
                    // otherwise the handler's failure is wrapped, and the original exception is
                    // added to the wrapper as suppressed.
                    uncaughtExceptionHandler.uncaughtException(
                            this,
                            if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t)
                                .also { wrapped -> wrapped.addSuppressed(exception) }
                    )
                }
            }
        }
        with(Thread.currentThread()) {
            // Attach the coroutine context to the exception; a failure to do so is ignored
            runCatching {
                exception.addSuppressed(ContextTrace(context))
            }
            uncaughtExceptionHandler.uncaughtException(this, exception)
        }
    }
}
