/*
 * A Kotlin suspend lambda of two parameters. It logs the captured image request's fileNameWithExt
 * through logProtectedByHash on the captured ProtectImageByHashContext's logger, then returns
 * Unit.
 */
package backup.protect;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutinesupport.CoroutineMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.backup.data.FileInformation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@CoroutineMetadata(c = "com.norravex.backup.data.backup.request.ProtectImageByHash$protectByHash$1", f = "ProtectImageByHash.kt", l = {}, m = "invokeSuspend")
public final class ProtectImageByHashLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Both captured references are handed unchanged to every instance that create() builds.
    public final ProtectImageByHashContext $protector;
    public final FileInformation $request;

    public ProtectImageByHashLambda(ProtectImageByHashContext protectImageByHashContext, FileInformation fileInformation, Continuation<? super ProtectImageByHashLambda> continuation) {
        // Arity 2 matches Function2. The continuation given here is resumed when the body
        // finishes.
        super(2, (Continuation) continuation);
        this.$protector = protectImageByHashContext;
        this.$request = fileInformation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any failure carried in the resume value is rethrown before logging.
        ResultKt.throwOnFailure(obj);
        this.$protector.logger.logProtectedByHash(this.$request.fileNameWithExt);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProtectImageByHashLambda(this.$protector, this.$request, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument reaches create() but is dropped. obj2 is cast to Continuation and
        // drives the run.
        return ((ProtectImageByHashLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
