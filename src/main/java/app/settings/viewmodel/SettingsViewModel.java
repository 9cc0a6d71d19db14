/*
 * Settings screen view model that publishes account details through uiState. On construction it
 * launches a load that fills that state from stored preferences and, through LoginCallback, starts
 * a remote user-state request with the stored login and password on the IO dispatcher. Each
 * writable flow has a read-only StateFlow view.
 */
package app.settings.viewmodel;

import c8.AccountInfo;

import androidx.lifecycle.ViewModel;

import auth.AuthResultCode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.Unit;

import preferences.AppPreferences;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import app.measurement.AppUtils;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import usecase.ClearDataBaseUseCase;
import usecase.GetAccountUseCase;

import kotlin.jvm.functions.Function2;

public final class SettingsViewModel extends ViewModel {
    public final ClearDataBaseUseCase clearDataBaseUseCase;
    public final GetAccountUseCase getAccountUseCase;
    public final CoroutineDispatcher ioDispatcher;
    public final AppPreferences localStorage;
    public final StateFlow<String> login;
    public final MutableStateFlow<AccountInfo> mutableUiState;
    public final MutableStateFlow<String> mutableLogin;
    public final StateFlow<AccountInfo> uiState;

    /**
     * Builds a new AccountInfo from the given code and the current preferences; every field is
     * filled before setValue, so collectors never see a half-filled object.
     */
    public final void updateState(AuthResultCode errorCode) {
        AccountInfo accountInfo = new AccountInfo(errorCode);

        AppPreferences appPreferences = localStorage;
        accountInfo.usedSpace = appPreferences.getUsedSpace();
        accountInfo.phone = appPreferences.getUserName();
        accountInfo.name = appPreferences.getFirstName();
        accountInfo.email = appPreferences.getEmail();
        accountInfo.plan = appPreferences.getSizeText();
        accountInfo.usageSize = appPreferences.getSizeMb();

        this.mutableUiState.setValue(accountInfo);
    }

    /**
     * Inner rather than static, so its body can reach updateState and localStorage of the
     * enclosing view model.
     */
    class InitSettingsLoad extends SuspendLambda implements Function2<Object, Object, Object> {

        InitSettingsLoad(Continuation<? super InitSettingsLoad> continuation) {
            super(2, (Continuation) continuation);
        }

        /**
         * Builds a new instance for the given completion and runs its body at once with Unit,
         * returning Unit rather than the body's own result.
         */
        @Override
        public Object invoke(Object scope, Object completion) {
            InitSettingsLoad lambda = new InitSettingsLoad((Continuation) completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }

        /**
         * Each coroutine start gets its own instance bound to the given completion, so no state is
         * shared between runs.
         */
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new InitSettingsLoad((Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, before any state is touched.
            ResultKt.throwOnFailure(result);

            // A null code replaces the initial Unknown state with one read from preferences.
            updateState(null);

            AppPreferences storage = localStorage;
            String userName = storage.getUserName();
            String userPassword = storage.getUserPassword();

            // Hands the stored login and password to LoginCallback.
            AppUtils.ifBothNotNull(userName, userPassword, new LoginCallback(SettingsViewModel.this));
            return Unit.INSTANCE;
        }
    }

    public SettingsViewModel(GetAccountUseCase getAccountUseCase, ClearDataBaseUseCase clearDataBaseUseCase, CoroutineDispatcher ioDispatcher, AppPreferences localStorage) {
        super();

        Intrinsics.checkNotNullParameter(getAccountUseCase, "getAccountUseCase");
        Intrinsics.checkNotNullParameter(clearDataBaseUseCase, "clearDataBaseUseCase");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");

        // Every field is assigned before the launch at the end: viewModelScope dispatches
        // immediately on the main thread, so the load may run before the constructor returns, and
        // it reads localStorage and mutableUiState.
        this.getAccountUseCase = getAccountUseCase;
        this.clearDataBaseUseCase = clearDataBaseUseCase;
        this.ioDispatcher = ioDispatcher;
        this.localStorage = localStorage;

        this.mutableLogin = StateFlowKt.MutableStateFlow(null);
        this.login = FlowKt.asStateFlow(mutableLogin);
        // uiState starts with an AccountInfo of AuthResultCode.Unknown until the initial load
        // replaces it.
        this.mutableUiState = StateFlowKt.MutableStateFlow(new AccountInfo(AuthResultCode.Unknown));
        this.uiState = FlowKt.asStateFlow(mutableUiState);

        // Starts the initial load in the view model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitSettingsLoad(null));
    }
}
