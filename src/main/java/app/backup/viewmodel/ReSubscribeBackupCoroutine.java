/*
 * Coroutine body that restarts tracking of a backup: it resets the view model's counters,
 * publishes the started event and starts the folders job. invoke builds a fresh instance with the
 * given completion and runs its body once, and create does the same for the coroutine machinery.
 */
package app.backup.viewmodel;

import app.backup.state.BackupEvent;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norravex.backup.presentation.ui.viewmodel.BackupViewModel$reSubscribeToBackup$1", f = "BackupViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReSubscribeBackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invocation gets a new instance so every run has its own continuation; the body
        // calls nothing that suspends, so it finishes within invokeSuspend.
        ReSubscribeBackupCoroutine coroutine = new ReSubscribeBackupCoroutine(viewModel, (Continuation<? super ReSubscribeBackupCoroutine>) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        // The order is counters first, then the started state, then the folders job; publishing
        // started earlier would expose the old counter values alongside it.
        viewModel.resetCounters();
        viewModel.mutableBackupState.setValue(BackupEvent.StartedEvent.INSTANCE);
        BackupViewModel.startFoldersJob(viewModel);
        return Unit.INSTANCE;
    }

    public ReSubscribeBackupCoroutine(BackupViewModel viewModel, Continuation<? super ReSubscribeBackupCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReSubscribeBackupCoroutine(viewModel, (Continuation) completion);
    }
}
