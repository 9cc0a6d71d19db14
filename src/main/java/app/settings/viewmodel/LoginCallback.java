package app.settings.viewmodel;

import ab.j_2;

import ib.d0_2;

import kotlin.jvm.internal.Intrinsics;

import pa.s_2;

import za.p_2;

/**
 * Receives the stored login and password and starts the remote user state check for the view
 * model.
 */
public final class LoginCallback extends j_2 implements p_2 {
    public final SettingsViewModel viewModel;

    public LoginCallback(SettingsViewModel settingsViewModel) {
        super(2);
        this.viewModel = settingsViewModel;
    }

    @Override
    public Object m(Object first, Object second) {
        String login = (String) first;
        String password = (String) second;
        // Both credentials must be non-null; a null one throws here before any coroutine starts.
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");

        d0_2 viewModelScope = j3.a_2.d(this.viewModel);

        SettingsViewModel settingsViewModel = this.viewModel;
        // Runs on the injected IO dispatcher inside the view model scope, so the work is cancelled
        // with the view model.
        x3.a_2.l(viewModelScope, settingsViewModel.ioDispatcher, 0, new RemoteUserStateContinuation(settingsViewModel, login, password, null), 2, null);

        return s_2.a;
    }
}
