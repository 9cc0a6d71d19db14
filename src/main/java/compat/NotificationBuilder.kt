package compat

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/** NotificationCompat.Builder under the field-style names the notifier sets. */
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)

    /** The notification's fields set directly (its small icon), taken over on build. */
    val notification = Notification()

    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            builder.setContentTitle(value)
        }

    var color: Int = 0
        set(value) {
            field = value
            builder.setColor(value)
        }

    /**
     * There is no backing field, so the builder holds the only copy of this value.
     */
    var priority: Int
        get() = builder.priority
        set(value) {
            builder.setPriority(value)
        }

    fun setContentText(text: CharSequence?): NotificationBuilder = apply { builder.setContentText(text) }

    fun setOngoing(ongoing: Boolean): NotificationBuilder = apply { builder.setOngoing(ongoing) }

    /**
     * The small icon is read from notification.icon only here, so set it before calling build. An
     * icon set afterwards is not used.
     */
    fun build(): Notification = builder.setSmallIcon(notification.icon).build()

    companion object {
        // 5 * 1024 = 5120 characters. styled returns null and text up to 5120 characters
        // unchanged. A 6000-character text comes back as its first 5120.
        private const val MAX_LENGTH = 5 * 1024

        /** Text cut to the length NotificationCompat keeps. */
        @JvmStatic
        fun styled(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_LENGTH) text.subSequence(0, MAX_LENGTH) else text
    }
}
