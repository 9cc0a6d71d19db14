/*
 * Follows the same pattern as the clear-data block but also carries a login and a password. create
 * copies all three fields onto a new instance for each start, and call passes them on with this
 * object as the continuation.
 */
package app.settings.viewmodel;

import coroutinesupport.OneCallLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The coroutine LoginCallback launches: runs SettingsViewModel.remoteUserState with the stored login. */
public final class RemoteUserStateContinuation extends OneCallLambda {
    public final SettingsViewModel viewModel;
    /**
     * Kept as given and passed through unchanged on each create.
     */
    public final String login;
    public final String password;

    public RemoteUserStateContinuation(SettingsViewModel viewModel, String login, String password, Continuation<? super RemoteUserStateContinuation> completion) {
        super(completion);
        this.viewModel = viewModel;
        this.login = login;
        this.password = password;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RemoteUserStateContinuation(viewModel, login, password, (Continuation) completion);
    }

    @Override
    protected Object call() {
        // The call's return value, either a result or the suspension marker, goes back to
        // OneCallLambda.
        return RemoteUserStateContinuationKt.remoteUserState(viewModel, login, password, this);
    }
}
