/*
 * Builds a fresh low-importance channel with id "transfer-channel", shown to users as "Transfers".
 * Channels need API 26, hence the annotation, and only take effect once registered.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * The notification channel TransferService posts its progress on.
 */
public final class NotificationChannels {

    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel transferChannel() {
        return new NotificationChannel("transfer-channel", "Transfers", NotificationManager.IMPORTANCE_LOW);
    }
}
