/*
 * Keeps the suspended state of ImagesPullManagerImpl.addOrUpdateImage; invokeSuspend stores the
 * delivered result, sets the top bit of resultFlags while keeping the rest, and re-enters the
 * static method with this object.
 */
package filemanager;

import app.coroutinecontext.Continuation;
import coroutine.BaseContinuation;
import coroutine.CoroutineMetadata;

@CoroutineMetadata(fileName = "ImagesPullManagerImpl.kt", className = "com.norravex.backup.data.filemanager.ImagesPullManagerImpl", methodName = "addOrUpdateImage", lines = {94, 105})
public final class AddOrUpdateImageContinuation extends BaseContinuation {

    public int resultFlags;

    public Object rawResult;
    public Object image;

    public final ImagesPullManagerImpl imagesPullManager;

    public AddOrUpdateImageContinuation(ImagesPullManagerImpl manager, Continuation<? super AddOrUpdateImageContinuation> continuation) {
        super(continuation);
        this.imagesPullManager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        this.resultFlags |= 0x80000000;
        // The image argument is passed as null when resuming.
        return ImagesPullManagerImpl.addOrUpdateImage(this.imagesPullManager, null, this);
    }

}
