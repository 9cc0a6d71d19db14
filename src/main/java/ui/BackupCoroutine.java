package ui;

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import coroutinesupport.OneCallLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The coroutine the cellular-off confirmation starts in the backup settings sheet's lifecycle
 * scope: runs BackupCoroutine, which asks the running backup to stop.
 */
public final class BackupCoroutine extends OneCallLambda {
    public final BackupSettingsSheetDialog dialog;

    public BackupCoroutine(BackupSettingsSheetDialog dialog, Continuation<? super BackupCoroutine> completion) {
        super(completion);
        this.dialog = dialog;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance on the same dialog. The value argument is ignored.
        return (Continuation<Unit>) (Continuation) new BackupCoroutine(dialog, (Continuation) completion);
    }

    @Override
    protected Object call() {
        // This may return the coroutine suspension marker instead of a finished result.
        return BackupCoroutineKt.BackupCoroutine(dialog, this);
    }
}
