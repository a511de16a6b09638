package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    const val DEFAULT_VALUE: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The main-looper wrapper is built eagerly; any failure is swallowed and the result discarded.
        try {
            HandlerContext(createAsyncHandler(Looper.getMainLooper()))
        } catch (ignored: Throwable) {
        }
    }

    /** Creates a handler that does not wait for sync barriers, falling back to a plain one. */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // On API 28 and up, Handler.createAsync is called through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        // Older releases use the constructor taking an async flag, passed as true. If that
        // constructor is absent, a plain Handler is returned instead.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
