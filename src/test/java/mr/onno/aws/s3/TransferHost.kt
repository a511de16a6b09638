/*
 * Starts TransferService, sets up the database and stores a profile for tests, doing under
 * Robolectric what the Android host would do around the service. start creates the service and
 * registers its binder, so later bindService calls reach this instance. freshDatabase drops the
 * static FileProvider cache and Persistence singleton, then builds a new Persistence in this
 * test's folder. profile writes an active profile pointing at the S3StandIn server through that
 * singleton, so freshDatabase must run first. await pumps the main looper while transfer threads
 * work elsewhere.
 */
package mr.onno.aws.s3

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import mr.onno.aws.S3StandIn
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.ProviderType
import mr.onno.aws.services.S3Profile
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs no services: this does the host's part for TransferService (creates it with
 * the service controller and hands its binder to whatever binds it) and nothing more.
 */
object TransferHost {
    /**
     * Read on every use rather than stored, because Robolectric makes a new application per test
     * while this object lives for the whole JVM.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Creates the service; with [running] the activity manager also reports it running. */
    fun start(running: Boolean = false): TransferService {
        // create() runs onCreate, so the service has set itself up before its binder is taken.
        val instance = Robolectric.buildService(TransferService::class.java).create().get()
        val name = ComponentName(app, TransferService::class.java)
        // Registering the component with the service's binder makes any bindService for
        // TransferService connect to this instance through the shadow application.
        shadowOf(app).setComponentNameAndServiceForBindService(name, instance.onBind(null))
        // Only when running is asked for does getRunningServices list TransferService, for code
        // that checks whether the service is alive; otherwise nothing is set here.
        if (running) {
            shadowOf(app.getSystemService(ActivityManager::class.java))
                .setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = name }))
        }
        return instance
    }

    /**
     * The app's database, emptied for this test: Persistence, like FileProvider's roots, keeps its
     * first instance for the whole JVM, while Robolectric gives each test a new app folder.
     */
    fun freshDatabase(): Persistence.Db {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // With the field set to null, initInstance builds a new database in this test's folder,
        // and the FileProvider cache cleared above lets file paths resolve against that folder
        // too.
        Persistence::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Persistence.initInstance(app)
        return Persistence.getSingleton().db
    }

    /** Stores the active profile: the stand-in as an "S3 Compatible" service. */
    fun profile(s3: S3StandIn): Long = Persistence.getSingleton().db.accessProfileDao.insert(S3Profile().apply {
        // Key id and secret both use S3StandIn.KEY. Priority 1 makes this the profile a
        // top-priority query returns, that is, the active one.
        profileName = "stand-in"; accessKeyId = S3StandIn.KEY; secretKey = S3StandIn.KEY; compatibleUrl = s3.url()
        provider = ProviderType.S3_COMPATIBLE; priority = 1
    })

    /** Runs the main looper until [done] holds; fails after 60 s (the machine may be busy). */
    fun await(what: String, done: () -> Boolean) {
        // The deadline is checked only after the condition fails, so a condition that is already
        // true returns at once. idle runs first so callbacks posted by worker threads are
        // delivered before each check.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The sleep gives worker threads time to post results, since idle alone only runs what
            // is already queued.
            Thread.sleep(20)
        }
    }
}

/** The view with [id] on the activity's screen. */
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
