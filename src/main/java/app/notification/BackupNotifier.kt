/*
 * Posts the backup app's notifications: three channels are created when the notifier is built,
 * state notifications are shown and cancelled under one fixed id, and the ongoing rescan
 * notification is built for a worker to use. Since every state notification shares id 333, a new
 * one replaces the one shown. currentState guards clearing: once it is 5, clearNotification does
 * nothing until onBackupStarted or the state setter changes it.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import backupandroid.trustboxbackup.com.R
import compat.NotificationBuilder
import compat.NotificationPoster

class BackupNotifier(val ctx: Context) {

    init {
        // Creating a channel whose id already exists updates its name and description, so building
        // several notifiers does not duplicate channels.
        createChannel(R.string.process_channel_name, R.string.process_channel_description, "process_backup")
        createChannel(R.string.rescan_channel_name, R.string.rescan_channel_description, "process_rescan")
        createChannel(R.string.state_channel_name, R.string.state_channel_description, "state_backup")
    }

    private val simpleId = 333

    /**
     * The code itself sets 5 in clearNotification and 0 in onBackupStarted; other values come
     * through state.
     */
    var currentState = 0

    fun showNotification(@StringRes titleId: Int, @StringRes textId: Int, @DrawableRes smallIconId: Int) {
        // State notifications go to the "state_backup" channel created in init.
        val builder = NotificationBuilder(ctx, "state_backup").apply {
            contentTitle = NotificationBuilder.styled(ctx.getString(titleId))
            setContentText(ctx.getString(textId))
            notification.icon = smallIconId
            color = ctx.getColor(R.color.notification_icon)
            priority = 0
        }
        val compat = NotificationPoster(ctx)
        val notification = builder.build()
        // With the side-channel flag the notification is queued as a post task and any shown one
        // with this id is cancelled; otherwise it is posted directly.
        if (notification.extras?.getBoolean("android.support.useSideChannel") == true) {
            compat.enqueueTask(NotificationPoster.PostTask(ctx.packageName, simpleId, null, notification))
            compat.manager.cancel(null, simpleId)
        } else {
            compat.manager.notify(null, simpleId, notification)
        }
    }

    fun clearNotification() {
        // Only the first call after a state change cancels; repeated calls skip the system call.
        if (currentState != 5) {
            currentState = 5
            NotificationPoster(ctx).manager.cancel(null, simpleId)
        }
    }

    fun createChannel(@StringRes channelName: Int, @StringRes channelDescription: Int, id: String) {
        val nameText = ctx.getString(channelName)
        val descriptionText = ctx.getString(channelDescription)
        // All three channels share default importance; only names, descriptions and ids differ.
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(id, nameText, importance).apply {
            description = descriptionText
        }
        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /** The run's notification state under the name the worker uses: 2 completed, 3 paused. */
    var state: Int
        get() = currentState
        set(value) {
            currentState = value
        }

    /** A new run starts: the last state notification goes, so the run's own states show again. */
    fun onBackupStarted() {
        currentState = 0
        // Cancelled after the reset, so the next showNotification starts from a clear tray slot.
        NotificationPoster(ctx).manager.cancel(null, simpleId)
    }

    /** The ongoing rescan notification, for the rescan worker's foreground id 222. */
    fun showRescanNotification(): Notification =
        NotificationBuilder(ctx, "process_rescan").apply {
            contentTitle = NotificationBuilder.styled(ctx.getString(R.string.rescan_notification_title))
            // Uses the platform download icon, while state notifications take the caller's icon.
            notification.icon = android.R.drawable.stat_sys_download
            color = ctx.getColor(R.color.notification_icon)
        }.setOngoing(true).build()

    /** Tells that the rescan ended, well or not. */
    fun showRescanCompletedNotification(success: Boolean) {
        // Both outcomes use the same title and ic_ok icon; only the text differs.
        showNotification(
            R.string.rescan_completed_title,
            if (success) R.string.rescan_completed_text else R.string.rescan_failed_text,
            R.drawable.ic_ok
        )
    }
}
