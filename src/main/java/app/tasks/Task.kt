/*
 * Runs one of many unrelated jobs chosen by kind, casting target and payload to the types that job
 * needs. Some kinds hand a value to a deferred or set-based provider under a lock. Others set
 * thread priority and strict-mode policy before running a wrapped runnable, or complete a future
 * from a callable. The rest report transfer progress or results, show a sign-in dialog, send PUT
 * and DELETE requests for S3 objects and then reload the listing, repair stale transfer records,
 * or choose the initial bucket. Kinds not listed do nothing.
 */
package app.tasks

import android.os.Process
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.concurrent.Callable

import app.dispatch.Dispatcher
import concurrent.CallbackFuture
import concurrent.ThreadSettings
import http.DeleteResult
import app.net.HttpMethod
import http.PutResult
import inject.Provider
import app.browser.ObjectSummaryHolder
import parsing.ResponseParser

import mr.onno.aws.s3.Bucket
import mr.onno.aws.s3.TransferService
import mr.onno.aws.services.ResultCallback
import mr.onno.aws.services.TransferState
import mr.onno.aws.ui.activities.DialogButtonListener
import mr.onno.aws.ui.activities.DialogClickHandler
import mr.onno.aws.ui.activities.KeySetupActivity
import mr.onno.aws.ui.activities.S3ViewerActivity
import mr.onno.aws.ui.activities.ReloadListingRunnable
import mr.onno.aws.ui.activities.RefreshListener

/** Runnable whose work is chosen by [kind], acting on [target] with [payload]. */
class Task(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {

    /**
     * Queues the provider while subscribers is still null, or else resolves it at once and adds
     * the value; locking on the set makes the null check and the add one step for other code that
     * also locks it.
     */
    private fun enqueueOrDeliver() {
        val set = target as ProviderSet
        val value = payload as Provider
        synchronized(set) {
            if (set.subscribers == null) {
                set.pendingValues.add(value)
            } else {
                set.subscribers.add(value.get())
            }
        }
    }

    override fun run() {
        // Kinds 2, 3, 6, 7, 8 and the last branch are left out: library fragments that call
        // library members no library in the build holds (font callback, lifecycle dispatch queue,
        // fragment strict mode, the event-transport runtime and its job service).
        when (kind) {
            0 -> {
                val provider = target as DeferredProvider
                val value = payload as Provider
                // Only the first provide succeeds: once delegate has left the EMPTY marker, a
                // second call throws.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is read and cleared and the delegate is set in one locked step, so
                // the handler is taken out only once; it is then called outside the lock.
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = value
                    current
                }
                handler.handle(value)
            }
            1 -> enqueueOrDeliver()
            4 -> {
                val settings = target as ThreadSettings
                // Priority and policy apply to the calling thread, so they are set before the
                // runnable runs on it.
                Process.setThreadPriority(settings.threadPriority)
                val policy = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (payload as Runnable).run()
            }
            5 -> {
                val callable = target as Callable<*>
                val future = (payload as Dispatcher).receiver as CallbackFuture<Any?>
                // Any Exception from the callable completes the future exceptionally instead of
                // escaping run; Errors still propagate.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            9 -> {
                val service = target as TransferService
                // The list is copied so the listener gets a snapshot; nothing is reported when no
                // listener is set.
                service.progressListener?.onProgress(ArrayList(payload as ArrayList<*>), service.transferredBytes(), service.totalBytes())
            }
            10 -> (target as ResultCallback).onSuccess(payload)
            11 -> (target as ResultCallback).onError(payload as Exception)
            12 -> {
                val activity = target as KeySetupActivity
                MaterialAlertDialogBuilder(activity).setTitle("Sign-In Error").setMessage(payload as String)
                    .setPositiveButton("Try Again", DialogClickHandler(activity, 0))
                    .setNegativeButton("Exit", DialogClickHandler(activity, 1)).show()
            }
            13 -> {
                val activity = target as S3ViewerActivity
                val client = Dispatcher.getInstance().getClient()
                val name = activity.selectedBucket.name
                val key = payload as String
                // Sends a PUT to /bucket/key, so bucket photos and key a/b.txt give
                // /photos/a/b.txt; the request blocks the calling thread, and the reload is then
                // posted to the UI thread.
                val request = client.createRequest(HttpMethod.PUT)
                request.setPath("/" + name + "/" + key)
                request.parser = ResponseParser(9)
                val response = client.executeRequest(request, null, null) as PutResult
                activity.runOnUiThread(ReloadListingRunnable(activity, 1))
            }
            14 -> {
                val activity = target as S3ViewerActivity
                val client = Dispatcher.getInstance().getClient()
                val summary = (payload as ObjectSummaryHolder).summary
                val bucketName = summary.getBucketName()
                val key = summary.key
                val request = client.createRequest(HttpMethod.DELETE)
                request.setPath("/" + bucketName + "/" + key)
                request.parser = ResponseParser(8)
                request.expectedStatus = 204
                val response = client.executeRequest(request, null, null) as DeleteResult
                // Unlike kind 13, the reload goes through the activity's handler rather than
                // runOnUiThread.
                activity.mainHandler.post(ReloadListingRunnable(activity, 0))
            }
            15 -> {
                val activity = target as S3ViewerActivity
                // Transfers left "ongoing" while the service is not running are marked broken.
                if (!TransferService.isServiceRunning(activity)) {
                    // The !! asserts that the DAO returns a non-null list of non-null records; a
                    // null would throw NullPointerException.
                    for (transfer in activity.transferRecordDao.getOnGoingTransfers()!!) {
                        transfer!!.state = TransferState.BROKEN
                        activity.transferRecordDao.update(transfer)
                    }
                }
                val callback = payload as RefreshListener
                activity.runOnUiThread(DeferredTask(callback, 2))
            }
            16 -> {
                val client = target as Dispatcher
                // The payload is only checked for emptiness; the bucket list itself is read from
                // the activity.
                val empty = (payload as List<*>).isEmpty()
                val activity = client.receiver as S3ViewerActivity
                if (!empty) {
                    // An initial bucket is chosen only when none is selected yet, so later
                    // refreshes keep the current one.
                    if (activity.selectedBucket == null) {
                        // The index falls back to 0, the first bucket, when no preferred name is
                        // set or none matches; with buckets [a, b, c] and preferred b it becomes
                        // 1.
                        var index = 0
                        Log.e("S3ViewerActivity", "preferredBucket: " + activity.profile.preferredBucket)
                        if (!TextUtils.isEmpty(activity.profile.preferredBucket)) {
                            for (i in 0 until activity.buckets.size) {
                                if ((activity.buckets[i] as Bucket).name == activity.profile.preferredBucket) {
                                    index = i
                                    break
                                }
                            }
                        }
                        // Picked through the spinner, whose listener opens the bucket, so the spinner
                        // shows the bucket that is open.
                        activity.binding.bucketSelector.setSelection(index)
                    }
                } else {
                    MaterialAlertDialogBuilder(activity).setTitle("Alert")
                        .setMessage("We couldn't find any buckets associated with the current profile")
                        .setNeutralButton("Ok", DialogButtonListener(7)).show()
                }
            }
        }
    }
}
