/*
 * A coroutine body that applies a finished link request to the view model. A failed Result writes
 * its error message into requestState. A successful Result with a record passes the record's link
 * on, with a SaveLinkHandler bound to the same view model and folder name. invoke and create each
 * build a fresh instance that carries the same three captured values plus the completion, and
 * invoke runs its body at once.
 */
package app.files;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Result;
import app.result.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.FileLinkResult;

import error.ErrorType;

import extensions.Nullables;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

@DebugMetadata(c = "com.norravex.restore.presentation.ui.files.viewmodel.FilesViewModel$processResponse$2", f = "FilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProcessResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Result<FileLinkResult> responseState;
    public final FilesViewModel viewModel;
    public final String folderName;

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        return new ProcessResponseContinuation(responseState, viewModel, folderName, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure delivered to this resumption before responseState is looked at.
        kotlin.ResultKt.throwOnFailure(result);
        boolean failed = ResultKt.isFailure(responseState);
        Object outcome = null;
        if (failed) {
            MutableStateFlow requestState = this.viewModel.requestState;
            // An ErrorType whose message is "Timeout" makes requestFlow hold "Timeout". A failure
            // with no ErrorType writes null, which clears any earlier message.
            ErrorType error = ResultKt.getErrorOrNull(responseState);
            if (error != null) {
                outcome = error.message;
            }
            requestState.setValue(outcome);
            outcome = Unit.INSTANCE;
        } else {
            // A success with no record returns null and changes no state.
            FileLinkResult record = ResultKt.getOrNull(responseState);
            if (record != null) {
                FilesViewModel viewModel = this.viewModel;
                String folderName = this.folderName;
                // Nullables.ifNotNull receives record.link and the handler, and its result becomes
                // the return value.
                outcome = Nullables.ifNotNull(record.link, new SaveLinkHandler(viewModel, folderName));
            }
        }
        return outcome;
    }

    public ProcessResponseContinuation(Result<FileLinkResult> responseState, FilesViewModel viewModel, String folderName, Continuation<? super ProcessResponseContinuation> completion) {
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
