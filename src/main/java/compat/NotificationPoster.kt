package compat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Posts and cancels notifications, as NotificationManagerCompat does. */
class NotificationPoster(private val context: Context) {
    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** A notification handed to the side channel. */
    class PostTask(val packageName: String, val id: Int, val tag: String?, val notification: Notification)

    fun enqueueTask(task: PostTask) {
        /**
         * Posts at once. A null tag posts by id alone, and a later post with the same tag and id
         * replaces the earlier notification.
         */
        NotificationManagerCompat.from(context).notify(task.tag, task.id, task.notification)
    }
}
