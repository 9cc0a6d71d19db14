/*
 * Keeps the suspended state of FilesPullManagerImpl.addOrUpdateFiles; on resumption invokeSuspend
 * records the result, sets the top bit of resultFlags and calls the static method again with this
 * object as its continuation.
 */
package filemanager;

import app.coroutinecontext.Continuation;
import coroutine.BaseContinuation;
import coroutine.CoroutineMetadata;

@CoroutineMetadata(fileName = "FilesPullManagerImpl.kt", className = "com.norravex.backup.data.filemanager.FilesPullManagerImpl", methodName = "addOrUpdateFiles", lines = {117, 120, 121})
public final class AddOrUpdateFilesContinuation extends BaseContinuation {

    public int resultFlags;

    public Object rawResult;
    // Nothing in this class reads these slots or the two int counters; whatever they hold is set
    // from outside.
    public Object changed;
    public Object removed;
    public Object added;
    public Object files;
    public Object existing;
    public Object iterator;
    public Object element;
    public int index;
    public int count;

    public final FilesPullManagerImpl filePullManager;

    public AddOrUpdateFilesContinuation(FilesPullManagerImpl manager, Continuation<? super AddOrUpdateFilesContinuation> continuation) {
        super(continuation);
        this.filePullManager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        this.resultFlags |= 0x80000000;
        // The three other arguments are passed as null on every resumption.
        return FilesPullManagerImpl.addOrUpdateFiles(this.filePullManager, null, null, null, this);
    }

}
