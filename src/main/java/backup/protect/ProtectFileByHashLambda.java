/*
 * A two-parameter Kotlin suspend lambda. When run, it passes the captured request's
 * fileNameWithExt to logProtectedByHash on the captured context's logger and returns Unit.
 */
package backup.protect;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutinesupport.CoroutineMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.backup.data.FileInformation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@CoroutineMetadata(c = "com.norravex.backup.data.backup.request.ProtectFileByHash$protectByHash$1", f = "ProtectFileByHash.kt", l = {}, m = "invokeSuspend")
public final class ProtectFileByHashLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured values. create() copies both references into each new instance.
    public final ProtectFileByHashContext $protector;
    public final FileInformation $request;

    public ProtectFileByHashLambda(ProtectFileByHashContext protectFileByHashContext, FileInformation fileInformation, Continuation<? super ProtectFileByHashLambda> continuation) {
        // Arity 2 matches the Function2 interface. The continuation is resumed once this lambda
        // completes.
        super(2, (Continuation) continuation);
        this.$protector = protectFileByHashContext;
        this.$request = fileInformation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with is a failed Result. Otherwise that value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        this.$protector.logger.logProtectedByHash(this.$request.fileNameWithExt);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProtectFileByHashLambda(this.$protector, this.$request, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj is passed to create() but not kept, so only the continuation in obj2 affects the
        // run.
        return ((ProtectFileByHashLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
