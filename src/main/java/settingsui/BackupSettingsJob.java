package settingsui;

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import coroutinesupport.OneCallLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ui.ObserveEventsCoroutineKt;

/**
 * The coroutine the backup settings sheet starts in its lifecycle scope: runs
 * ObserveEventsCoroutine, which enables the rescan button when a rescan has finished.
 */
public final class BackupSettingsJob extends OneCallLambda {
    public final BackupSettingsSheetDialog dialog;

    public BackupSettingsJob(BackupSettingsSheetDialog dialog, Continuation<? super BackupSettingsJob> completion) {
        super(completion);
        this.dialog = dialog;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance on the same dialog. The value argument is ignored
        // because the job takes no input.
        return (Continuation<Unit>) (Continuation) new BackupSettingsJob(dialog, (Continuation) completion);
    }

    @Override
    protected Object call() {
        // This may return the coroutine suspension marker instead of a finished result.
        return ObserveEventsCoroutineKt.ObserveEventsCoroutine(dialog, this);
    }
}
