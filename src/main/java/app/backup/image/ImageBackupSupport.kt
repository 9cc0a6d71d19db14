package app.backup.image

import app.backup.data.BackupParameters
import kotlinx.coroutines.channels.SendChannel

/** A copy with some fields replaced, as the photo pass gives each photo its own uuid. */
fun BackupParameters.copy(
    uuid: String = this.uuid,
    userName: String = this.userName,
    physicalPath: String = this.physicalPath,
    encryptionKey: String = this.encryptionKey,
) = BackupParameters(uuid, userName, physicalPath, encryptionKey)

/**
 * A plain send: it suspends while the channel is full and throws if the channel was closed, unlike
 * safeSend.
 */
internal suspend fun <E> SendChannel<E>.sendToChannel(element: E) = send(element)
