package settingsui;

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.ObserveEventsCoroutineKt;

/**
 * The coroutine the backup settings sheet starts in its lifecycle scope: runs
 * ObserveEventsCoroutine, which enables the rescan button when a rescan has finished.
 */
public final class BackupSettingsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupSettingsSheetDialog dialog;
    public int label;

    public BackupSettingsJob(BackupSettingsSheetDialog dialog, Continuation<? super BackupSettingsJob> completion) {
        super(2, (Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BackupSettingsJob(dialog, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BackupSettingsJob) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // label 0 starts the collection; label 1 is the resumption after it suspended.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (ObserveEventsCoroutineKt.ObserveEventsCoroutine(dialog, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
