/*
 * A two-parameter Kotlin suspend lambda. It logs the captured request's fileNameWithExt through
 * the captured ProtectFileContext's logger using logProtected, not the by-hash call, and finishes
 * with Unit.
 */
package backup.protect;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutinesupport.CoroutineMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.backup.data.FileInformation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@CoroutineMetadata(c = "com.norravex.backup.data.backup.request.ProtectFile$protectFile$1", f = "ProtectFile.kt", l = {}, m = "invokeSuspend")
public final class ProtectFileLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProtectFileContext $protector;
    public final FileInformation $request;

    public ProtectFileLambda(ProtectFileContext protectFileContext, FileInformation fileInformation, Continuation<? super ProtectFileLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$protector = protectFileContext;
        this.$request = fileInformation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before anything is logged.
        ResultKt.throwOnFailure(obj);
        this.$protector.logger.logProtected(this.$request.fileNameWithExt);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create() gives a fresh instance that holds the same context and request, bound to
        // the new continuation.
        return (Continuation<Unit>) (Continuation) new ProtectFileLambda(this.$protector, this.$request, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj is passed to create() but not stored. obj2 must be a Continuation, or the cast
        // fails.
        return ((ProtectFileLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
