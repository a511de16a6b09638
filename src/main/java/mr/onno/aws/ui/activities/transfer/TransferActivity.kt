/*
 * A Compose screen lists transfer records by id, and each card loads its own record. onCreate puts
 * the transfer DAO in TransferDaoHolder before setContent, so it is set before any composable or
 * loader runs. drawMainScreen keeps the id list and an update counter in remembered state, fills
 * them from a one-shot loader and passes them to TransferScreenContent inside a Scaffold with the
 * app bar. The activity binds to TransferService on resume only while the service is running, and
 * unbinds on pause if the bind succeeded.
 */
package mr.onno.aws.ui.activities.transfer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mr.onno.aws.s3.TransferService
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.TransferDirection
import mr.onno.aws.services.TransferTask
import app.net.LocalBinder
import app.transfer.ui.LoadRecordIdsLauncherCoroutine
import app.transfer.ui.LoadRecordLauncherCoroutine
import app.transfer.ui.TransferCardContent
import app.transfer.ui.TransferComposableSingletons
import app.transfer.ui.TransferDaoHolder
import app.transfer.ui.TransferScreenContent

class TransferActivity: ComponentActivity(), ServiceConnection {

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	fun drawAppBar(onNavigateBack: () -> Unit = {}) {
		// The title, navigation icon and action slots are drawn by lambdas from
		// TransferComposableSingletons, each called with the current composer.
		TopAppBar(title = { TransferComposableSingletons.titleLambda(currentComposer, 0) }, navigationIcon = { TransferComposableSingletons.navigationIconLambda(currentComposer, 0) }, actions = { TransferComposableSingletons.topBarSlotLambda(this, currentComposer, 0) })
	}

	@Composable
	fun drawLazyTransferCard(recordId: Long) {
		// remember keeps the same state holder across recompositions, so until the loader below
		// writes to it, the card shows a placeholder task with id 0.
		val record = remember {
			// Create a mutable state of a TransferTask
			mutableStateOf<TransferTask?>(
				TransferTask(0, "bucket", "dir/key", TransferDirection.UPLOAD)
			)
		}
		// The key true never changes, so the load starts once when the card enters composition and
		// is cancelled if the card leaves it.
		LaunchedEffect(true) {
			LoadRecordLauncherCoroutine(recordId, record)()
		}
		Box(modifier = Modifier.padding(4.dp)) {
			// A record deleted meanwhile loads as null and shows no card.
			record.value?.let { drawTransferCard(it) }
		}

	}

	@Composable
	fun drawMainScreen() {
		// Both states are remembered, so recomposition keeps the loaded ids. The same holders go
		// to the loader and to the content, so the loader's writes redraw the composables that
		// read them.
		val dataUpdatePulse = remember { mutableStateOf<Int>(0) }
		val recordIds = remember { mutableStateListOf<Long>() }
		LaunchedEffect(key1 = true) {
			LoadRecordIdsLauncherCoroutine(recordIds, dataUpdatePulse)()
		}

		Scaffold (
			topBar = { drawAppBar() },
		) { padding: PaddingValues ->
			TransferScreenContent(dataUpdatePulse, recordIds, this@TransferActivity)(padding)
		}

	}

	@Composable
	fun drawTransferCard(record: TransferTask) {
		Surface(shadowElevation = 10.dp) {
			TransferCardContent(transfer = record)()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val dbInstance = Persistence.getSingleton().db
		TransferDaoHolder.transferDao = dbInstance.transferRecordDao
		setContent { drawMainScreen() }
	}

	/**
	 * Whether onResume bound the service; onPause unbinds it again.
	 */
	var serviceBound = false

	override fun onPause() {
		super.onPause()
		if (serviceBound) {
			unbindService(this)
			serviceBound = false
		}
	}

	override fun onResume() {
		super.onResume()
		if(TransferService.isServiceRunning(this)) {
			val serviceIntent = Intent(this, TransferService::class.java)
			// bindService returns false when binding fails, and storing that result keeps onPause
			// from unbinding a connection that never existed.
			serviceBound = bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)
		}
	}

	override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
		if (service != null) {
			val binder = service as LocalBinder
		}
	}

	override fun onServiceDisconnected(name: ComponentName) {}
}
