package androidx.browser.browseractions;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class a_2 {
    /** The exception handlers registered as services in META-INF/services. */
    public static Iterator<CoroutineExceptionHandler> h() {
        return ServiceLoader.load(CoroutineExceptionHandler.class, a_2.class.getClassLoader()).iterator();
    }
}
