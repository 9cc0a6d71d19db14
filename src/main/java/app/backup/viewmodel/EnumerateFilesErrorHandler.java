/*
 * Completion action for the file-enumeration flow in BackupViewModel. Through either entry point
 * it marks the files flow as finished and calls updateProgress. That call can move the state to
 * Available once every item has been processed and the images flow has finished too. The
 * completion cause is never read.
 */
package app.backup.viewmodel;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import coroutinesupport.CoroutineMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

@CoroutineMetadata(c = "com.norravex.backup.presentation.ui.viewmodel.BackupViewModel$enumerateFiles$2", f = "BackupViewModel.kt", l = {}, m = "invokeSuspend")
public final class EnumerateFilesErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final BackupViewModel viewModel;

    public EnumerateFilesErrorHandler(BackupViewModel viewModel, Continuation<? super EnumerateFilesErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        BackupViewModel viewModel;
        // The instance built here is not kept. The work runs directly on this handler's view
        // model, so invokeSuspend is not reached through this path.
        new EnumerateFilesErrorHandler(viewModel = this.viewModel, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        viewModel.filesFlowFinished = true;
        viewModel.updateProgress();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BackupViewModel viewModel = this.viewModel;
        viewModel.filesFlowFinished = true;
        viewModel.updateProgress();
        return Unit.INSTANCE;
    }

}
