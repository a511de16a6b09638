/*
 * Launches each Compose screen by class under Robolectric and drives it through the Compose rule.
 * Each test asserts both what the semantics tree shows and what lands in the database or the
 * settings store. freshStores runs before every test, so profiles, transfer records and saved
 * settings never carry over. Helpers find text by substring, wait up to five seconds for text that
 * appears asynchronously, and leave a screen through its unlabelled back arrow.
 */
package app.compose

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.util.Utils
import mr.onno.aws.App
import mr.onno.aws.s3.TransferHost
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.ProviderType
import mr.onno.aws.services.S3Profile
import mr.onno.aws.services.TransferDirection
import mr.onno.aws.services.TransferState
import mr.onno.aws.services.TransferTask
import mr.onno.aws.ui.activities.KeySetupActivity
import mr.onno.aws.ui.activities.PreferenceActivity
import mr.onno.aws.ui.activities.profile_manager.NavTest
import mr.onno.aws.ui.activities.profile_manager.ProfileManagerActivity
import mr.onno.aws.ui.activities.profile_manager.StateTestActivity
import mr.onno.aws.ui.activities.transfer.TransferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

/** The Compose screens (profile manager, preferences, NavTest, StateTestActivity, transfers), started by class as the drawer and the code start them. */
@RunWith(RobolectricTestRunner::class)
class ComposeScreensTest {
    /**
     * The empty rule attaches to whatever activity ActivityScenario launches instead of starting
     * one of its own.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter rather than a stored value, so each access sees the singleton rebuilt in
     * freshStores.
     */
    private val db get() = Persistence.getSingleton().db

    // The database and the settings cache are process-wide: each test starts them afresh on its app.
    @Before
    fun freshStores() {
        // Nulls the private static singleton field through reflection, so initInstance below fills
        // an empty slot for this test's application.
        Persistence::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Persistence.initInstance(ApplicationProvider.getApplicationContext())
        App.keyValueStore = null
    }

    /**
     * A null url makes the profile AWS S3, and any url makes it S3 compatible, which is the label
     * the list shows.
     */
    private fun profile(name: String, region: String?, url: String?, keyId: String, secret: String) = S3Profile().apply {
        profileName = name; this.region = region; compatibleUrl = url; accessKeyId = keyId; secretKey = secret
        provider = if (url == null) ProviderType.AWS_S3 else ProviderType.S3_COMPATIBLE
    }

    /**
     * Matches on substrings, so shows("work") also passes on a longer label. onFirst tolerates
     * several matches.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).onFirst().assertExists()

    /**
     * Polls for up to 5000 ms. waitUntil throws on timeout, which fails the test.
     */
    private fun waitFor(text: String) = compose.waitUntil(5000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    // The back arrow is the top bar's one clickable node with neither text nor description.
    private fun clickBackArrow() = compose.onNode(hasClickAction() and SemanticsMatcher("unlabelled") {
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
    }).performClick()

    /**
     * Leaving through the back arrow must put the activity into the finishing state.
     */
    private fun <A : Activity> finishes(scenario: ActivityScenario<A>) {
        clickBackArrow()
        compose.waitForIdle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun manageProfilesListsStoredProfiles() {
        // Two profiles cover both provider types and both lengths of masked key.
        db.accessProfileDao.insert(profile("work", "eu-west-1", null, "AKIAWORK12345678", "secretsecret"))
        db.accessProfileDao.insert(profile("local", null, "http://127.0.0.1:9000", "S3RVER", "S3RVER"))
        val scenario = ActivityScenario.launch(ProfileManagerActivity::class.java)
        shows("Manage Profiles")
        shows("work"); shows("AWS S3"); shows("Region: eu-west-1")
        // AKIAWORK12345678 has 16 characters: the first three show, then nine stars, then the
        // three before the final 8. secretsecret masks the same way to sec*********cre.
        shows("Access Key ID: AKI*********567"); shows("Secret Access Key: sec*********cre")
        shows("local"); shows("S3 Compatible"); shows("URL: http://127.0.0.1:9000")
        // S3RVER has six characters, so only *** and the RVE before the final R show.
        shows("Access Key ID: ***RVE")
        finishes(scenario)
    }

    @Test
    fun deleteAsksCancelKeepsConfirmRemoves() {
        db.accessProfileDao.insert(profile("gone", "us-east-1", null, "AKIAGONE", "secret"))
        val scenario = ActivityScenario.launch(ProfileManagerActivity::class.java)
        // The single profile gives exactly one node with this description, its delete button, and
        // onNodeWithContentDescription requires exactly one.
        compose.onNodeWithContentDescription("Localized description").performClick()
        shows("Are you sure you want to delete this profile?")
        // While the dialog is open, the name must appear a second time besides the list row.
        compose.onAllNodes(hasText("gone"))[1].assertExists()
        compose.onNodeWithText("Cancel").performClick()
        shows("gone")
        // Cancel leaves the stored row in place.
        assertEquals(listOf("gone"), db.accessProfileDao.getAllAccessProfiles().map { it.profileName })

        compose.onNodeWithContentDescription("Localized description").performClick()
        compose.onNodeWithText("Confirm").performClick()
        // The snackbar appears after the delete completes, so it is awaited rather than asserted
        // at once.
        waitFor("gone has been deleted")
        compose.onAllNodes(hasText("Region: us-east-1")).fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
        assertTrue(db.accessProfileDao.getAllAccessProfiles().isEmpty())
        // The snackbar still shows: the screen goes, or the next test's Compose never gets idle.
        scenario.close()
    }

    @Test
    fun addOpensKeySetupAndListsTheNewProfileOnReturn() {
        val scenario = ActivityScenario.launch(ProfileManagerActivity::class.java)
        compose.onNodeWithContentDescription("None").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(KeySetupActivity::class.java.name, started.intent.component!!.className)
            db.accessProfileDao.insert(profile("added", "ap-south-1", null, "AKIAADDED", "secret"))
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        }
        shows("added"); shows("Region: ap-south-1")
    }

    @Test
    fun preferencesShowAndSaveTheStoredSettings() {
        // Saved before launch, so the screen starts from known values.
        Utils.saveSettings(Utils.settings.apply { firstSwitch = true; firstValue = 100; secondValue = 200; secondSwitch = true })
        val first = ActivityScenario.launch(PreferenceActivity::class.java)
        shows("Bandwidth Control"); shows("Performance"); shows("Upload Limit"); shows("Simultaneous Transfer")
        val fields = compose.onAllNodes(hasSetTextAction())
        // Fields are in screen order. The download limit comes first and is backed by secondValue
        // (200); the upload limit is backed by firstValue (100).
        fields[0].assertTextContains("200", substring = true) // download limit
        fields[1].assertTextContains("100", substring = true) // upload limit
        // The second toggle is the cache switch, so clicking it turns secondSwitch off.
        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick() // Enable Object List Cache
        fields[0].performTextReplacement("300")
        // The screen writes to the store on its own schedule, so the test polls until both edits
        // have landed.
        compose.waitUntil(5000) { !Utils.settings.secondSwitch && Utils.settings.secondValue == 300 }
        assertTrue(Utils.settings.firstSwitch)
        assertFalse(AppSettings.getInstance().cacheEnabled) // what the browser's listings follow
        first.close()

        // A second launch shows that the values were stored, not just held in the first screen's
        // state.
        ActivityScenario.launch(PreferenceActivity::class.java)
        compose.onAllNodes(isToggleable())[0].assertIsOn()
        compose.onAllNodes(isToggleable())[1].assertIsOff()
        compose.onAllNodes(hasSetTextAction())[0].assertTextContains("300", substring = true)
    }

    @Test
    fun navTestGoesToTheFriendListAndBack() {
        ActivityScenario.launch(NavTest::class.java)
        shows("Hello Profile")
        compose.onNodeWithText("Click Me").performClick()
        shows("Hello: Friend List"); shows("Hello Friend List"); shows("Friend Action")
        clickBackArrow()
        shows("Hello Profile")
        // The friend screen's text must be gone from the tree, not just covered.
        assertTrue(compose.onAllNodes(hasText("Hello Friend List")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun stateTestAddsAnItemAndChangesTheTitle() {
        val scenario = ActivityScenario.launch(StateTestActivity::class.java)
        shows("Hello: Initial Test Data"); shows("profile #1"); shows("profile #2")
        compose.onNodeWithContentDescription("None").performClick()
        // The trailing spaces are part of the texts the screen renders, so the match includes
        // them.
        shows("New Profile! ")
        shows("Hello: Hello! ")
        // After the click, the title no longer mentions the initial data.
        assertTrue(compose.onAllNodes(hasText("Initial Test Data", substring = true)).fetchSemanticsNodes().isEmpty())
        finishes(scenario)
    }

    @Test
    fun transfersShowACardPerRecord() {
        // One running upload of 2048 bytes and one completed download give one card each.
        db.transferRecordDao.insert(TransferTask(1, "bkt-up", "photos/cat.jpg", TransferDirection.UPLOAD).apply {
            state = TransferState.RUNNING; totalBytes = 2048 })
        db.transferRecordDao.insert(TransferTask(1, "bkt-down", "docs/notes.txt", TransferDirection.DOWNLOAD).apply {
            state = TransferState.COMPLETED; totalBytes = 10 })
        val scenario = ActivityScenario.launch(TransferActivity::class.java)
        shows("Manage Transfers")
        // The count and the cards load after the first frame, so they are awaited.
        waitFor("Total Transfers: 2")
        waitFor("notes.txt")
        shows("bkt-up"); shows("cat.jpg"); shows("RUNNING · UPLOAD")
        shows("bkt-down"); shows("COMPLETED · DOWNLOAD")
        // Exactly one card shows a progress bar whose value is 0.7 on a 0 to 1 range.
        assertEquals(1, compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.7f, 0f..1f)))
            .fetchSemanticsNodes().size)
        finishes(scenario)
    }

    @Test
    fun theRunningServiceIsBoundOnlyWhileTheScreenShows() {
        // Starts the host with running set, the case in which the screen binds to the service.
        TransferHost.start(running = true)
        val host = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val scenario = ActivityScenario.launch(TransferActivity::class.java)
        // Once the screen is resumed, exactly one connection is bound.
        assertEquals(1, host.boundServiceConnections.size)
        scenario.moveToState(Lifecycle.State.STARTED)
        // Dropping to STARTED pauses the activity, and the binding is released.
        assertEquals(0, host.boundServiceConnections.size)
        scenario.moveToState(Lifecycle.State.RESUMED).moveToState(Lifecycle.State.STARTED)
        // Resuming and pausing again must leave no connection behind.
        assertEquals(0, host.boundServiceConnections.size)
        // The screen's last frame runs now: one still pending would stall the next test's Compose.
        compose.waitForIdle()
    }
}
