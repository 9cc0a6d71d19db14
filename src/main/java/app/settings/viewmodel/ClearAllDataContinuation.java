/*
 * A coroutine body object. create makes a fresh copy bound to a new completion, and call runs the
 * Kotlin clearAllData with this object as its continuation.
 */
package app.settings.viewmodel;

import coroutinesupport.OneCallLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The coroutine AppUtils.clearAllData launches: runs SettingsViewModel.clearAllData. */
public final class ClearAllDataContinuation extends OneCallLambda {
    public final SettingsViewModel viewModel;

    public ClearAllDataContinuation(SettingsViewModel viewModel, Continuation<? super ClearAllDataContinuation> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The double cast through the raw Continuation bridges the generic types; the copy keeps
        // the same view model.
        return (Continuation<Unit>) (Continuation) new ClearAllDataContinuation(viewModel, (Continuation) completion);
    }

    @Override
    protected Object call() {
        // Returns whatever the suspend call returns, which may be the suspension marker.
        return ClearAllDataContinuationKt.clearAllData(viewModel, this);
    }
}
