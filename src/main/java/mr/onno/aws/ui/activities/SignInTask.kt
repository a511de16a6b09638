/*
 * Signs in in two steps chosen by action. Step 0 sets up credentials and a Dispatcher for either
 * the S3 Compatible endpoint or s3.amazonaws.com, then sends one request. That request lists
 * buckets when no bucket name is given, and lists the bucket's objects otherwise. If nothing
 * throws, a second SignInTask with action 1 is posted to the activity's main looper; any exception
 * instead posts Task(12) with the message. Step 1 saves an S3Profile, shows a toast and finishes
 * the activity with RESULT_OK.
 */
package mr.onno.aws.ui.activities

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import parsing.ListBucketsParser
import app.dispatch.Dispatcher
import app.events.EventDataHelper
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.ProviderType
import mr.onno.aws.services.S3Profile
import app.net.HttpMethod
import app.tasks.Task
import java.net.MalformedURLException
import java.net.URL

class SignInTask(
    private val activity: KeySetupActivity,
    private val accessKey: String,
    private val secretKey: String,
    private val gateway: String,
    private val region: String,
    private val apiKey: String,
    private val bucketName: String,
    private val provider: String,
    private val action: Int
) : Runnable {
    override fun run() {
        if (action == 0) {
            try {
                val credentials = EventDataHelper(accessKey, secretKey)
                val dispatcher = Dispatcher(credentials)
                // For "S3 Compatible", region holds an endpoint URL whose scheme, host and port are
                // kept. A malformed URL is rethrown and reported through the catch below.
                if ("S3 Compatible" == gateway) {
                    credentials.listener = "us-east-1"
                    credentials.cache = try {
                        URL(region).let { it.protocol + "://" + it.authority }
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                        throw RuntimeException(e)
                    }
                } else {
                    credentials.cache = "s3.amazonaws.com"
                    credentials.listener = apiKey
                }
                // TextUtils.isEmpty treats both null and "" as empty, so either of them chooses
                // the bucket listing.
                if (TextUtils.isEmpty(bucketName)) {
                    val request = dispatcher.createRequest(HttpMethod.GET)
                    request.key = "/"
                    request.parser = ListBucketsParser()
                    dispatcher.executeRequest(request, null, null)
                } else {
                    dispatcher.listObjects(bucketName, "")
                }
                // The follow-up task receives the values in the order that action 1 stores them.
                val followUp = SignInTask(activity, provider, accessKey, secretKey,
                    apiKey, region, bucketName, gateway, 1)
                // Posting to the main looper makes the database insert, toast and finish in step 1
                // run on the main thread.
                Handler(activity.mainLooper).post(followUp)
                return
            } catch (e: Exception) {
                // Appending a null message yields the text "null", so an exception with no message
                // is shown as "null".
                val message = StringBuilder().append("").append(e.message).toString()
                e.printStackTrace()
                Handler(activity.mainLooper).post(Task(12, activity, message))
                return
            }
        } else {
            // Here the fields are shifted by the follow-up constructor. accessKey holds step 0's
            // provider, used as the profile name; secretKey holds the access key; gateway holds
            // the secret. region holds step 0's apiKey, apiKey holds step 0's region (the endpoint
            // URL), and provider holds step 0's gateway.
            val profile = S3Profile()
            profile.profileName = accessKey
            profile.accessKeyId = secretKey
            profile.secretKey = gateway
            profile.region = region
            profile.compatibleUrl = apiKey
            profile.bucket = bucketName
            if ("S3 Compatible" == provider) {
                profile.provider = ProviderType.S3_COMPATIBLE
            }
            // The first stored profile gets marked.
            if (Persistence.getSingleton().db.accessProfileDao.getAllAccessProfiles().isNullOrEmpty()) {
                // Priority 1 is set only when the DAO returns null or an empty list, i.e. before
                // this insert.
                profile.priority = 1
            }
            Persistence.getSingleton().db.accessProfileDao.insert(profile)
            Toast.makeText(activity, "Sign-In Successful", Toast.LENGTH_SHORT).show()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            return
        }
    }
}
