package pull

import app.backup.event.ImagesPullEvent
import kotlinx.coroutines.flow.Flow

/** Lists the files of the chosen folders into the files table. */
interface FilesPullManager {
    /**
     * Reports progress as ImagesPullEvent, the same type the images pull uses.
     */
    fun pull(): Flow<ImagesPullEvent>
}
