package ui;

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the cellular-off confirmation starts in the backup settings sheet's lifecycle
 * scope: runs BackupCoroutine, which asks the running backup to stop.
 */
public final class BackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupSettingsSheetDialog dialog;
    public int label;

    public BackupCoroutine(BackupSettingsSheetDialog dialog, Continuation<? super BackupCoroutine> completion) {
        super(2, (Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BackupCoroutine(dialog, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BackupCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // label 0 sends the stop; label 1 is the resumption after it suspended.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (BackupCoroutineKt.BackupCoroutine(dialog, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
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
