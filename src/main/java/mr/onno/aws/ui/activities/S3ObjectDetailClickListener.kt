/*
 * Handles taps on the object detail screen by branching on index: closing the screen, downloading
 * the object held in S3ObjectDetailActivity.objectSummary, sharing or opening the downloaded copy,
 * deleting that copy, or confirming a cancel. The download branch fills a TransferRequest from the
 * summary and the top-priority profile. It then hands the request to the bound transfer service or
 * parks it in activity.pendingDownloads with its callback. Branches 2 to 4 take the local file
 * path from activity.findRecord().
 */
package mr.onno.aws.ui.activities

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import mr.onno.aws.App
import app.browser.ObjectActionCallback
import app.net.TransferRequest
import java.io.File

/**
 * Click handler for the buttons of the object detail screen; [index] selects
 * which button this instance serves.
 */
public class S3ObjectDetailClickListener(
    val activity: S3ObjectDetailActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> activity.finish()
            1 -> {
                // The download button is hidden and the progress area shown before the request is
                // built, so a second tap cannot start the same download.
                activity.downloadButton.visibility = View.GONE
                activity.progressText.text = "Initializing..."
                activity.progressView.progress = 100f
                activity.progressContainer.visibility = View.VISIBLE
                val req = TransferRequest()
                // A stored access profile is required here; with none, the non-null assertion
                // throws NullPointerException.
                req.recordId = activity.accessProfileDao.getTopPriorityProfile()!!.profileId
                req.sourcePath = S3ObjectDetailActivity.objectSummary.getBucketName()
                req.targetPath = S3ObjectDetailActivity.objectSummary.key
                req.fileSize = S3ObjectDetailActivity.objectSummary.size
                req.date = S3ObjectDetailActivity.objectSummary.lastModified
                req.tag = S3ObjectDetailActivity.objectSummary.eTag
                // The regex strips everything up to the last slash or backslash, so the key
                // "photos/raw/a.jpg" yields "a.jpg". A key without separators is kept whole.
                val baseName = S3ObjectDetailActivity.objectSummary.key.replace(Regex("^.*[\\/\\\\]"), "")
                val cacheDir = File(App.appContext.cacheDir, "files")
                cacheDir.mkdirs()
                // The millisecond prefix keeps repeated downloads of the same key from overwriting
                // each other in cache/files, for example "1234-a.jpg".
                val fileName = "${System.currentTimeMillis()}-$baseName"
                req.fileName = File(cacheDir, fileName).absolutePath
                val callback = ObjectActionCallback(activity, 9)
                // Checking the binding and queueing happen under one lock on activity, so other code
                // synchronized on activity sees either both steps or neither.
                synchronized(activity) {
                    activity.bindTransferService()
                    if (activity.serviceBound) {
                        callback.onDownloadQueued(activity.transferService.enqueueDownload(req))
                    } else {
                        // queued until the transfer service is attached
                        val pending = PendingDownload()
                        pending.request = req
                        pending.callback = callback
                        activity.pendingDownloads.add(pending)
                    }
                }
            }
            2 -> {
                // getUriForFile throws IllegalArgumentException if this path is not under a root
                // that the provider with this authority exposes.
                val localPath = activity.findRecord().destFilePath
                val uri = FileProvider.getUriForFile(activity, "com.example.s3.fileprovider", File(localPath))
                if (uri != null) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    // The read grant lets whichever app the user picks open the content URI
                    // without storage permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, activity.contentResolver.getType(uri))
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    activity.startActivity(Intent.createChooser(intent, "Choose an app"))
                }
            }
            3 -> {
                val localPath = activity.findRecord().destFilePath
                val uri = FileProvider.getUriForFile(activity, "com.example.s3.fileprovider", File(localPath))
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // Assigning flags replaces any existing flags, leaving only the read grant.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(uri, activity.contentResolver.getType(uri))
                activity.startActivity(intent)
            }
            4 -> {
                val record = activity.findRecord()
                // The record goes first and the file second. showIdleControls runs after both, so the
                // screen reflects the removal.
                activity.transferRecordDao.deleteRecord(record)
                // The local file is found through the record's destFilePath, which is read from
                // the record object already in memory after the DAO delete.
                File(record.destFilePath).delete()
                activity.showIdleControls()
                Toast.makeText(activity, "Object Removed from this device", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // This branch serves index 5 and any other unmatched index. The confirmation is
                // shown only while the transfer service is bound, and Dismiss uses
                // DialogButtonListener(0), which just dismisses.
                if (activity.serviceBound) {
                    MaterialAlertDialogBuilder(view.context).setTitle("Confirm")
                        .setMessage("The download will be cancelled, and the progress will be lost. In order to make the file offline, you'll need to download again from start.")
                        .setPositiveButton("Proceed Cancel", TransferDialogListener(activity, 2))
                        .setNegativeButton("Dismiss", DialogButtonListener(0)).show()
                } else {
                    Toast.makeText(
                        activity,
                        "Transfer Service is not attached yet, try again after sometime",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
