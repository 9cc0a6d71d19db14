/*
 * Keeps the suspended state of ImagesPullManagerImpl.addOrDeleteImages between resumptions;
 * invokeSuspend stores the delivered result in rawResult, marks resultFlags and re-enters the
 * static method with this object as its continuation.
 */
package filemanager;

import app.coroutinecontext.Continuation;
import coroutine.BaseContinuation;
import coroutine.CoroutineMetadata;

@CoroutineMetadata(fileName = "ImagesPullManagerImpl.kt", className = "com.norravex.backup.data.filemanager.ImagesPullManagerImpl", methodName = "addOrDeleteImages", lines = {77, 82})
public final class AddOrDeleteImagesContinuation extends BaseContinuation {

    public int resultFlags;

    public Object rawResult;
    public Object pending;
    public Object savedImages;

    public final ImagesPullManagerImpl imagesPullManager;

    public AddOrDeleteImagesContinuation(ImagesPullManagerImpl manager, Continuation<? super AddOrDeleteImagesContinuation> continuation) {
        super(continuation);
        this.imagesPullManager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        // Only the top bit is ORed in, so the lower bits of resultFlags survive the resumption.
        this.resultFlags |= 0x80000000;
        return ImagesPullManagerImpl.addOrDeleteImages(this.imagesPullManager, this);
    }

}
