/*
 * Runs one background job chosen by kind, casting the three untyped constructor values to what
 * that branch needs. The upload and download branches mark the TransferTask RUNNING, persist it
 * through transferRecordDao, add it to service.queue under the queue's lock and post a ServiceTask
 * to service.handler, all before handing the transfer to the Dispatcher; any exception inside
 * their try blocks goes to service.onTransferError. The remaining branch runs a Callable and
 * reports through the handler.
 */
package app.net

import android.net.Uri
import android.webkit.MimeTypeMap
import app.dispatch.Dispatcher
import app.tasks.Task
import app.tasks.BackgroundTasks
import java.io.FileOutputStream
import java.util.concurrent.Callable
import mr.onno.aws.s3.TransferService
import mr.onno.aws.services.ResultCallback
import mr.onno.aws.services.TransferState
import mr.onno.aws.services.TransferTask

/** Kind 0 uploads a record, kind 1 downloads one, any other kind runs a callable and posts its result. */
class TransferRunnable(
    val service: Any,
    val request: Any,
    val callback: Any,
    val kind: Int
) : Runnable {
    /**
     * Each branch starts with casts outside its try, so values that do not match the kind throw
     * ClassCastException to the caller instead of reaching onTransferError or the handler.
     */
    override fun run() {
        when (kind) {
            0 -> {
                service as TransferService
                val transferRecord = request as TransferTask
                val s3Client = callback as Dispatcher
                try {
                    TransferService.log("backgroundTask #1")
                    // sourceFileUri is parsed as a content URI. A null stream fails the !! and is
                    // reported through onTransferError.
                    val contentStream = service.contentResolver.openInputStream(Uri.parse(transferRecord.sourceFileUri))!!
                    TransferService.log("backgroundTask #2")
                    // The record's bucket goes to profileId, objectKey to sourcePath and the
                    // opened content stream to recordId.
                    val upload = TransferRequest()
                    upload.profileId = transferRecord.bucket
                    upload.sourcePath = transferRecord.objectKey
                    upload.recordId = contentStream
                    upload.fileName = ""
                    run {
                        val filename = transferRecord.fileName
                        var extension: String? = null
                        val uri = transferRecord.sourceFileUri
                        TransferService.log("Get Extension for: $uri filename:$filename")
                        // The extension is the text after the last period, so "a.tar.gz" gives
                        // "gz"; a name without a period leaves it null and the MIME type falls
                        // back to octet-stream.
                        val period = filename.lastIndexOf('.')
                        if (period >= 0) {
                            extension = filename.substring(period + 1)
                        }
                        val mime = if ((extension == null)) {
                            "application/octet-stream"
                        } else {
                            val mimeTypeMap = MimeTypeMap.getSingleton()
                            mimeTypeMap.getMimeTypeFromExtension(extension) ?: "application/octet-stream"
                        }
                        TransferService.log("Filename: $filename Extension: $extension Mime: $mime")
                        upload.fileName = mime
                    }
                    upload.fileSize = transferRecord.totalBytes
                    TransferService.log("backgroundTask #3")
                    // The tag and date fields each get their own TransferEventHandler for this
                    // record, differing only in the kind argument.
                    upload.tag = TransferEventHandler(service, transferRecord, 0)
                    transferRecord.state = TransferState.RUNNING
                    TransferService.log("backgroundTask #4")
                    // service.queue is shared, so each add holds its monitor; the ServiceTask
                    // posted next runs later through service.handler.
                    synchronized(service.queue) {
                        service.queue.add(transferRecord)
                    }
                    service.handler.post(ServiceTask(service, 3))
                    TransferService.log("backgroundTask #5")
                    service.transferRecordDao
                        .update(transferRecord)
                    upload.date = TransferEventHandler(service, transferRecord, 1)
                    TransferService.log(
                        "Initiating S3Client::putObject() source: ${transferRecord.sourceFileUri}",
                    )
                    s3Client.uploadObject(upload)
                } catch (e: Exception) {
                    // A failure opening the stream leaves the record untouched, but one from
                    // update or uploadObject arrives after the record was set RUNNING and queued.
                    service.onTransferError(e, transferRecord)
                }
            }
            1 -> {
                service as TransferService
                val record = request as TransferTask
                val s3Client = callback as Dispatcher
                try {
                    val progressCallback = TransferEventHandler(service, record, 2)
                    // FileOutputStream creates or truncates the destination first, so a bad
                    // destFilePath is reported through onTransferError before the record is marked
                    // RUNNING or queued.
                    val stream = FileOutputStream(record.destFilePath)
                    record.state = TransferState.RUNNING
                    service.transferRecordDao
                        .update(record)
                    synchronized(service.queue) {
                        service.queue.add(record)
                    }
                    service.handler.post(ServiceTask(service, 3))
                    s3Client.downloadObject(
                        record.bucket,
                        record.objectKey,
                        stream,
                        progressCallback,
                        TransferEventHandler(service, record, 3),
                    )
                } catch (e: Exception) {
                    service.onTransferError(e, record)
                }
            }
            else -> {
                // These are unchecked casts. Both outcomes are posted to the Handler in
                // service.handler, with Task kind 10 carrying the result and kind 11 the exception.
                request as Callable<Any>
                callback as ResultCallback
                service as BackgroundTasks
                val handler = service.handler
                try {
                    val result = request.call()
                    handler.post(Task(10, callback, result))
                } catch (e: Exception) {
                    handler.post(Task(11, callback, e))
                }
            }
        }
    }
}
