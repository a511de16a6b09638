/*
 * Shows transfer tasks in a RecyclerView from a view-based layout and keeps the rows current from
 * progress callbacks. onCreate must finish first, because it builds the binding and the adapter
 * that onProgress notifies. onProgress edits matching entries of records in place and refreshes
 * only their rows, so records must be assigned before any callback; reading the lateinit property
 * earlier throws. On resume, records are loaded by a background coroutine only while
 * TransferService is not running, and flushPendingTransfers launches
 * ReloadRecordsAndListenCoroutine after the base flush.
 */
package mr.onno.aws.ui.activities.transfer

import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ActivityPlainTransferBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mr.onno.aws.R
import mr.onno.aws.s3.TransferService
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.TransferTask
import mr.onno.aws.ui.activities.BaseTransferActivity
import app.net.ProgressCallback
import app.transfer.ui.LoadRecordsCoroutine
import app.transfer.ui.ReloadRecordsAndListenCoroutine
import app.transfer.ui.TransferAdapter

class PlainTransferActivity : BaseTransferActivity(), ProgressCallback {
	lateinit var records: List<TransferTask>
	lateinit var binding: ActivityPlainTransferBinding
	lateinit var transferRecordDao: Persistence.TransferRecordDao
	lateinit var adapter: TransferAdapter

	companion object {
		const val INITIAL_INDEX = 0
	}

	/**
	 * Each reported task is matched to the first row with the same id. A task with no row is
	 * skipped.
	 */
	override fun onProgress(list: ArrayList<*>, transferredBytes: Long, totalBytes: Long) {
		// The cast is unchecked, so an element that is not a TransferTask fails only when the loop
		// reaches it. For records with ids [5, 7] and a report for id 7, the scan stops at index 1
		// and row 1 is refreshed.
		for (transferRecord in list as ArrayList<TransferTask>) {
			//replace data source
			var idx = -1
			for (i in records.indices) {
				if (records[i].id == transferRecord.id) {
					idx = i
					break
				}
			}
			if (idx == -1) continue
			val record = records[idx]
			record.bytesTransferred = transferRecord.bytesTransferred
			// The state is set only when it actually differs.
			if(record.state != transferRecord.state)
				record.state = transferRecord.state
			// The row is notified once for each matched task, even when only the byte count
			// changed.
			adapter.notifyItemChanged(idx)
		}
	}

	override fun flushPendingTransfers() {
		super.flushPendingTransfers()
		GlobalScope.launch {
			ReloadRecordsAndListenCoroutine(this@PlainTransferActivity)()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		transferRecordDao = Persistence.getSingleton().db.transferRecordDao
		val view = layoutInflater.inflate(R.layout.activity_plain_transfer, null, false)
		// Look up the required child views; the id of the first missing one is reported
		var missingId = R.id.progress
		val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
		if (progressBar != null) {
			missingId = R.id.recycler_view
			val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
			if (recyclerView != null) {
				// The root is cast to RelativeLayout, and any other root type throws
				// ClassCastException. Returning here skips the throw below.
				val layout = view as RelativeLayout
				binding = ActivityPlainTransferBinding(layout, progressBar, recyclerView, 9)
				setContentView(layout)
				title = "Transfers"
				binding.recyclerView.layoutManager = LinearLayoutManager(this)
				adapter = TransferAdapter(this)
				supportActionBar?.setDisplayHomeAsUpEnabled(true)
				return
			}
		}
		// This is reached only when a child view is missing. For example, with the progress bar
		// found but no recycler view, missingId holds recycler_view and its resource name goes
		// into the message.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		super.onResume()
		if(!TransferService.isServiceRunning(this)) {
			// The load runs in GlobalScope, so it is not cancelled when the activity is destroyed.
			GlobalScope.launch {
				LoadRecordsCoroutine(this@PlainTransferActivity)()
			}
		}
	}

}
