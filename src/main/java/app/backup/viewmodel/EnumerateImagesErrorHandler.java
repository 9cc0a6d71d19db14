/*
 * Completion action for the image-enumeration flow in BackupViewModel. Through either entry point
 * it marks the images flow as finished and calls updateProgress. That call can move the state to
 * Available once every item has been processed and the files flow has finished too. The completion
 * cause is never read.
 */
package app.backup.viewmodel;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import coroutinesupport.CoroutineMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

@CoroutineMetadata(c = "com.norravex.backup.presentation.ui.viewmodel.BackupViewModel$enumerateImages$2", f = "BackupViewModel.kt", l = {}, m = "invokeSuspend")
public final class EnumerateImagesErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final BackupViewModel viewModel;

    public EnumerateImagesErrorHandler(BackupViewModel viewModel, Continuation<? super EnumerateImagesErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        BackupViewModel viewModel;
        // The instance built here is not kept. The work runs directly on this handler's view
        // model, so invokeSuspend is not reached through this path.
        new EnumerateImagesErrorHandler(viewModel = this.viewModel, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        viewModel.imagesFlowFinished = true;
        viewModel.updateProgress();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BackupViewModel viewModel = this.viewModel;
        viewModel.imagesFlowFinished = true;
        viewModel.updateProgress();
        return Unit.INSTANCE;
    }

}
