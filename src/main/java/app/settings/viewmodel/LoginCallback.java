/*
 * Two-argument callback that takes a login and a password and launches a
 * RemoteUserStateContinuation with them in the SettingsViewModel's scope, on that view model's
 * ioDispatcher.
 */
package app.settings.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback extends Lambda implements Function2 {
    public final SettingsViewModel viewModel;

    public LoginCallback(SettingsViewModel settingsViewModel) {
        // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
        super(2);
        this.viewModel = settingsViewModel;
    }

    @Override
    public Object invoke(Object first, Object second) {
        String login = (String) first;
        String password = (String) second;
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");

        // viewModelScope is cancelled when the view model is cleared, so the launched job stops
        // with it.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.viewModel);

        SettingsViewModel settingsViewModel = this.viewModel;
        BuildersKt.launch(viewModelScope, settingsViewModel.ioDispatcher, CoroutineStart.DEFAULT, new RemoteUserStateContinuation(settingsViewModel, login, password, null));

        return Unit.INSTANCE;
    }
}
