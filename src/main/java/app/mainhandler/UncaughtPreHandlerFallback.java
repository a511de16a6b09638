/*
 * Handles coroutine exceptions by passing them, on API 26 and 27 only, to the thread pre-handler
 * returned by a reflective call. The lookup outcome is cached in _preHandler, so later calls reuse
 * the found Method or null instead of reflecting again. Anything thrown along the way is rethrown
 * unchecked.
 */
package app.mainhandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtPreHandlerFallback extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds this instance until the reflective lookup has run, then the found Method or null
    private volatile Object _preHandler = this;

    public UncaughtPreHandlerFallback() {
        super(CoroutineExceptionHandler.Key);
    }

    // On API 26 and 27 the platform's uncaught exception pre-handler is looked up via reflection and called
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            // Other API levels return without any action.
            if (Build.VERSION_CODES.O <= sdk && sdk < Build.VERSION_CODES.P) {
                Object preHandler = _preHandler;
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
                Method method;
                // Two threads racing here may both do the lookup, and each stores an equal
                // outcome.
                if (preHandler != this) {
                    method = (Method) preHandler;
                } else {
                    try {
                        method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                        // The method is kept only if it is public and static, since it is invoked
                        // with no receiver.
                        if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                            method = null;
                        }
                    } catch (Throwable ignored) {
                        method = null;
                    }
                    // Null is cached too, so a failed lookup is not retried.
                    _preHandler = method;
                }
                Object result;
                if (method != null) {
                    result = method.invoke(null, null);
                } else {
                    result = null;
                }
                // A null or non-handler result leaves the exception unhandled here.
                if (result instanceof Thread.UncaughtExceptionHandler) {
                    uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) result;
                }
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            // Errors from the reflective invoke, such as InvocationTargetException, and errors
            // from the pre-handler itself all leave through here.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable is thrown as
        // it is.
        throw (T) thrown;
    }
}
