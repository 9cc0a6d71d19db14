package pull

import app.backup.event.ImagesPullEvent
import kotlinx.coroutines.flow.Flow

/** Lists the phone's photos into the images table. */
interface ImagesPullManager {
    /**
     * Shares ImagesPullEvent with the files pull, so one collector can handle both.
     */
    fun pull(): Flow<ImagesPullEvent>
}
