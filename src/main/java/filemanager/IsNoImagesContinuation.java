/*
 * Keeps the suspended state of ImagesPullManagerImpl.isNoImages; invokeSuspend records the result,
 * sets the top bit of resultFlags and calls the static method again with this object as its
 * continuation.
 */
package filemanager;

import app.coroutinecontext.Continuation;
import coroutine.BaseContinuation;
import coroutine.CoroutineMetadata;

@CoroutineMetadata(fileName = "ImagesPullManagerImpl.kt", className = "com.norravex.backup.data.filemanager.ImagesPullManagerImpl", methodName = "isNoImages", lines = 121)
public final class IsNoImagesContinuation extends BaseContinuation {

    public int resultFlags;

    public Object rawResult;
    public Object images;

    public final ImagesPullManagerImpl imagesPullManager;

    public IsNoImagesContinuation(ImagesPullManagerImpl manager, Continuation<? super IsNoImagesContinuation> continuation) {
        super(continuation);
        this.imagesPullManager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        this.resultFlags |= 0x80000000;
        // The other argument is null when resuming, and the images field is not read in this
        // class.
        return ImagesPullManagerImpl.isNoImages(this.imagesPullManager, null, this);
    }

}
