/*
 * A two-parameter Kotlin suspend lambda. It logs the captured request's fileNameWithExt with
 * logProtected on the captured ProtectImageContext's logger and returns Unit.
 */
package backup.protect;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutinesupport.CoroutineMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.backup.data.FileInformation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@CoroutineMetadata(c = "com.norravex.backup.data.backup.request.ProtectImage$protectImage$1", f = "ProtectImage.kt", l = {}, m = "invokeSuspend")
public final class ProtectImageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProtectImageContext $protector;
    public final FileInformation $request;

    public ProtectImageLambda(ProtectImageContext protectImageContext, FileInformation fileInformation, Continuation<? super ProtectImageLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$protector = protectImageContext;
        this.$request = fileInformation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown, so the log call is skipped.
        ResultKt.throwOnFailure(obj);
        this.$protector.logger.logProtected(this.$request.fileNameWithExt);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same context and request, tied to the given continuation.
        return (Continuation<Unit>) (Continuation) new ProtectImageLambda(this.$protector, this.$request, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj is ignored by create(). The lambda runs with the continuation taken from obj2.
        return ((ProtectImageLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
