/*
 * Base of the app's foreground services. onCreate installs the shared onRefresh hook, so any call
 * to onRefresh makes the running service compute its text from
 * DownloadRepository.getForegroundState and pass it to updateForeground. updateForeground either
 * reposts the notification or leaves the foreground and runs the stop step. notification builds
 * the single ongoing notification and creates its channel first on Android O and later.
 */
package app.download.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.download.task.DownloadRepository
import app.media.util.Logger
import unnamed.LogMessageSupplier2
import unnamed.UiActionLambda

/**
 * A foreground service that shows what runs in its notification. Refresh requests (onRefresh)
 * update the notification, and the service stops itself once nothing runs.
 */
abstract class BaseService : Service() {

    /**
     * Tagged with the subclass's simple name, so each service logs under its own name.
     */
    private val logger = Logger(javaClass.simpleName)

    fun logger(): Logger = logger

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        logger.log(LogMessageSupplier2(LogMessageSupplier2.onStartCommand_onCreate, this))
        // This replaces the static hook, so the most recently created service answers refreshes.
        onRefresh = { updateForeground(DownloadRepository.getForegroundState()) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.log(LogMessageSupplier2(LogMessageSupplier2.onStartCommand, startId))
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Puts the service in the foreground with state as its text; with no state, leaves the
     * foreground and stops.
     */
    fun updateForeground(state: String?) {
        // Every call posts the notification under NOTIFICATION_ID, replacing the previous text.
        // With null it is posted with empty text and then removed by stopForeground(true).
        // Example: a state of 2 downloading becomes the notification text.
        startForeground(NOTIFICATION_ID, notification(state ?: ""))
        if (state == null) {
            stopForeground(true)
            // The download service's own stop step: it logs, then stops.
            UiActionLambda(16, this).invoke()
        }
    }

    private fun notification(text: String): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created once; later calls find it and skip creation. IMPORTANCE_LOW posts
        // without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(text)
            .setOngoing(true)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "download_service"
        const val NOTIFICATION_ID = 1001

        /** What a refresh does; the running service sets it, a stopped one resets it to a no-op. */
        @JvmStatic
        var onRefresh: () -> Unit = {}
    }
}
