package filemanager

import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** One child of a document tree, with the two answers the folder walk asks of it. */
class DocumentNode(file: DocumentFile) {
    /**
     * Both values are read once at construction; later changes to the file aren't seen.
     */
    val isDirectory: Boolean = file.isDirectory
    val uri: Uri = file.uri
}
