/*
 * Checks that CoroutineExceptionHandlers.handleUncaught passes an exception to every handler
 * registered in the service file, in the listed order, and that whatever escapes a handler reaches
 * the current thread's uncaught-exception handler. Each Recording subclass adds its class name to
 * the shared list ran. Failing throws the shared failure, and Rethrowing throws the exception it
 * was given, so the test can tell which case produced each caught throwable.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * These are top-level because the test never constructs the handlers and so cannot hand them a
 * list. Nothing clears it, so the expected contents assume one run of this test per process.
 */
val ran = mutableListOf<String>()
val failure = IllegalStateException()

// Listed in this order in META-INF/services/kotlinx.coroutines.CoroutineExceptionHandler.
open class Recording : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ran += javaClass.simpleName
        if (this is Failing) throw failure
        if (this is Rethrowing) throw exception
    }
}
class Failing : Recording()
class Rethrowing : Recording()

// Robolectric, as on a device, where kotlinx-coroutines-android registers a handler too.
@RunWith(RobolectricTestRunner::class)
class CoroutineExceptionHandlersTest {
    @Test
    fun everyHandlerRunsAndFailuresReachTheThreadHandler() {
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        val caught = mutableListOf<Throwable>()
        // This collects whatever handleUncaught passes on. The finally block restores the previous
        // handler even if the call throws.
        thread.setUncaughtExceptionHandler { _, e -> caught += e }
        val e = RuntimeException()
        try {
            CoroutineExceptionHandlers.handleUncaught(CoroutineName("job"), e)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        // The order matches the order of the service file, not alphabetical order.
        assertEquals(listOf("Failing", "Rethrowing", "Recording"), ran)
        // A handler's failure comes wrapped with e suppressed; a rethrown e, then e, follow.
        assertSame(failure, caught[0].cause)
        assertSame(e, caught[0].suppressed.single())
        assertEquals(listOf(e, e), caught.drop(1))
        // handleUncaught also attaches to e itself a ContextTrace whose message is the string form
        // of the coroutine context.
        assertEquals("CoroutineName(job)", (e.suppressed.single() as ContextTrace).message)
    }
}
