/*
 * Keeps the suspended state of FilesPullManagerImpl.deleteFiles; invokeSuspend stores the
 * delivered result in rawResult, ORs the top bit into resultFlags and re-enters the static method
 * with this object as its continuation.
 */
package filemanager;

import app.coroutinecontext.Continuation;
import coroutine.BaseContinuation;
import coroutine.CoroutineMetadata;

@CoroutineMetadata(fileName = "FilesPullManagerImpl.kt", className = "com.norravex.backup.data.filemanager.FilesPullManagerImpl", methodName = "deleteFiles", lines = 176)
public final class DeleteFilesContinuation extends BaseContinuation {

    public int resultFlags;

    public Object rawResult;
    public Object removed;
    public Object files;
    public Object existing;
    public int index;

    public final FilesPullManagerImpl filePullManager;

    public DeleteFilesContinuation(FilesPullManagerImpl manager, Continuation<? super DeleteFilesContinuation> continuation) {
        super(continuation);
        this.filePullManager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        this.resultFlags |= 0x80000000;
        // Both other arguments are null when resuming; the removed, files, existing and index
        // fields are not read anywhere in this class.
        return FilesPullManagerImpl.deleteFiles(this.filePullManager, null, null, this);
    }

}
