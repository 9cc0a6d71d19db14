package app.settings.viewmodel;

import account.AccountInfo;

import androidx.lifecycle.ViewModel;

import auth.AuthResultCode;

import ib.z_2;

import lb.k0_2;
import lb.s0_2;
import lb.u0_2;

import kotlin.jvm.internal.Intrinsics;
import app.util2.z6_2;

import pa.s_2;

import preferences.AppPreferences;

import qa.j_2;

import sa.d_2;

import app.measurement.a4_2;

import ua.h_2;

import usecase.ClearDataBaseUseCase;
import usecase.GetAccountUseCase;

import za.p_2;

public final class SettingsViewModel extends ViewModel {
    public final ClearDataBaseUseCase clearDataBaseUseCase;
    public final GetAccountUseCase getAccountUseCase;
    public final z_2 ioDispatcher;
    public final AppPreferences localStorage;
    public final s0_2<String> login;
    public final k0_2<AccountInfo> mutableUiState;
    public final k0_2<String> mutableLogin;
    public final s0_2<AccountInfo> uiState;

    /**
     * Builds the UI state from the stored account fields; errorCode may be null, as the initial
     * load passes.
     */
    public final void updateState(AuthResultCode errorCode) {
        AccountInfo accountInfo = new AccountInfo(errorCode);

        AppPreferences appPreferences = localStorage;
        accountInfo.remainsSpace = appPreferences.getRemainsSpace();
        accountInfo.userName = appPreferences.getUserName();
        accountInfo.firstName = appPreferences.getFirstName();
        accountInfo.email = appPreferences.getEmail();
        accountInfo.usageText = appPreferences.getUsageText();
        accountInfo.usageSize = appPreferences.getUsageSize();

        // The stored fields are copied before publishing, so observers get one complete object
        // rather than partial updates.
        this.mutableUiState.setValue(accountInfo);
    }

    /**
     * Coroutine body started from the constructor; it shows the cached account first, then starts
     * the login.
     */
    class InitSettingsLoad extends h_2 implements p_2 {

        InitSettingsLoad(d_2<? super InitSettingsLoad> continuation) {
            super(2, (d_2) continuation);
        }

        @Override
        public Object m(Object scope, Object completion) {
            InitSettingsLoad lambda = new InitSettingsLoad((d_2) completion);
            s_2 unit = s_2.a;
            lambda.p(unit);
            return unit;
        }

        @Override
        public final d_2<s_2> e(Object value, d_2<?> completion) {
            return (d_2<s_2>) (d_2) new InitSettingsLoad((d_2) completion);
        }

        @Override
        public final Object p(Object result) {
            // Rethrows if the coroutine resumed with a failure before any work runs.
            z6_2.l(result);

            // Publishes the stored account data with no error code, so the screen fills before the
            // remote call returns.
            updateState(null);

            AppPreferences storage = localStorage;
            String userName = storage.getUserName();
            String userPassword = storage.getUserPassword();

            // Hands the stored login and password to LoginCallback.
            a4_2.m(userName, userPassword, new LoginCallback(SettingsViewModel.this));
            return s_2.a;
        }
    }

    public SettingsViewModel(GetAccountUseCase getAccountUseCase, ClearDataBaseUseCase clearDataBaseUseCase, z_2 ioDispatcher, AppPreferences localStorage) {
        super();

        Intrinsics.checkNotNullParameter(getAccountUseCase, "getAccountUseCase");
        Intrinsics.checkNotNullParameter(clearDataBaseUseCase, "clearDataBaseUseCase");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");

        this.getAccountUseCase = getAccountUseCase;
        this.clearDataBaseUseCase = clearDataBaseUseCase;
        this.ioDispatcher = ioDispatcher;
        this.localStorage = localStorage;

        // Login starts null and the UI state starts as Unknown until the initial load replaces it.
        this.mutableLogin = u0_2.a(null);
        this.login = j_2.d(mutableLogin);
        this.mutableUiState = u0_2.a(new AccountInfo(AuthResultCode.Unknown));
        this.uiState = j_2.d(mutableUiState);

        // Starts the initial load in the view model scope.
        x3.a_2.l(j3.a_2.d(this), null, 0, new InitSettingsLoad(null), 3, null);
    }
}
