package app.files;

import app.coroutinecontext.Continuation;
import app.functions.Function2;
import app.result.Result;
import app.result.ResultKt;
import app.util2.ResultUtils;

import coroutines.CoroutineMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import device.state.DeviceRecord;

import error.ErrorType;

import extensions.Nullables;

import flow.MutableValueFlow;

import kotlin.Unit;

/**
 * Coroutine body that routes a fetch result. A failure sets requestState, and a success with a
 * record passes its link to SaveLinkHandler.
 */
@CoroutineMetadata(c = "com.norravex.restore.presentation.ui.files.viewmodel.FilesViewModel$processResponse$2", f = "FilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProcessResponseContinuation extends SuspendLambda implements Function2 {
    public final Result<DeviceRecord> responseState;
    public final FilesViewModel viewModel;
    public final String folderName;

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        // Each invoke builds a fresh instance from the captured fields and runs it with Unit as
        // the resumed value.
        return new ProcessResponseContinuation(responseState, viewModel, folderName, completion).invokeSuspend(Unit.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the response is examined.
        ResultUtils.throwOnFailure(result);
        boolean failed = ResultKt.isFailure(responseState);
        Object outcome = null;
        if (failed) {
            MutableValueFlow requestState = this.viewModel.requestState;
            // A failure that carries no ErrorType sets requestState to null.
            ErrorType error = ResultKt.errorOrNull(responseState);
            if (error != null) {
                outcome = error.message;
            }
            requestState.setValue(outcome);
            // The failure branch always returns Unit.
            outcome = Unit.VALUE;
        } else {
            // A success with no record leaves all state untouched and returns null.
            DeviceRecord record = ResultKt.getOrNull(responseState);
            if (record != null) {
                FilesViewModel viewModel = this.viewModel;
                String folderName = this.folderName;
                // The folder name captured at construction travels with the link.
                outcome = Nullables.ifNotNull(record.link, new SaveLinkHandler(viewModel, folderName));
            }
        }
        return outcome;
    }

    public ProcessResponseContinuation(Result<DeviceRecord> responseState, FilesViewModel viewModel, String folderName, Continuation<? super ProcessResponseContinuation> completion) {
        super(2, (Continuation) completion);
        this.responseState = responseState;
        this.viewModel = viewModel;
        this.folderName = folderName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProcessResponseContinuation(responseState, viewModel, folderName, (Continuation) completion);
    }
}
