/*
 * The login screen. The constructor only sets up two lazy delegates: one for the view model and
 * one for the view binding. onCreate then gets the app component, builds a provider graph that
 * yields the view-model factory and the colour provider, and fills the injected fields. After that
 * it wires the click listeners, the editor-action listeners and the text watchers, and observes
 * the view model's loginState. The validate methods colour the two input boxes through the colour
 * provider. For this reason they, and the view model, may only be used after onCreate has assigned
 * the fields.
 */
package com.norravex.login.presentation.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import runtime.ReflectionSupport;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.norravex.common.feature.extensions.EditorActionCallback;
import com.norravex.common.feature.extensions.ViewBinder;

import kotlin.reflect.KProperty;

import factories.ConsentFactory;
import factories.SettingsViewModel;

import kotlin.text.StringsKt;

import java.util.Objects;

import app.backup.viewmodel.ServiceFactory;

import backup.protect.BackupProviderFactory;

import app.util2.Preconditions;

import app.measurement.AppUtils;

import preferences.AppPreferences;

import app.provider2.ClientInfoProvider;
import app.provider2.ApiTypeProvider;
import app.provider2.ApiProvider;
import app.provider2.ViewModelMapProvider;
import app.provider2.SoapClientProvider;
import app.provider2.ResourcesProvider;
import app.provider2.SoapDataProvider;

import javax.inject.Provider;

import app.folders.EventClickListener;

import app.ext.CoroutineUtilsKt;

import databinding.ActivityLoginBinding;

import di.AppComponent;

import routing.Navigator;

import strings.StringProvider;

import colors.LoginColorProvider;

import errors.ErrorHandler;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import scoping.CachingProvider;
import scoping.ProviderMapFactory;

import app.di.providers.SwitchingProvider;

import interactor.LoginInteractorFactory;

import viewmodel.LoginViewModel;

import observers.LoginStateObserver;

import app.login.ui.LoginLayoutScreen;
import app.login.ui.LoginClickListener;
import app.login.ui.LoginAutoClickAction;
import screens.PasswordTextWatcher;
import app.login.ui.LoginInitAction;
import screens.UsernameTextWatcher;

public final class LoginActivity extends LoginLayoutScreen {

    /**
     * Assigned in onCreate from the app component's preferences.
     */
    public AppPreferences consentState;

    /**
     * Has exactly one entry, the viewBinding property reference. It is passed to
     * viewBindingDelegate.bind each time the binding is read.
     */
    public static final KProperty[] PROPERTY_DELEGATES;

    /**
     * These injected fields stay null until onCreate assigns them from the app component or the
     * provider graph.
     */
    public Navigator navigator;

    public StringProvider stringProvider;

    public LoginColorProvider loginColorProvider;

    public ViewModelProvider.Factory viewModelFactory;

    public ErrorHandler errorHandler;

    public final ViewBinder viewBindingDelegate;

    public final Lazy viewModelDelegate;

    /**
     * Reads viewModelFactory only when ViewModelLazy calls invoke, not when the activity is built.
     * Calling invoke before onCreate has assigned the field throws an uninitialized-property
     * exception.
     */
    private final class ViewModelFactoryProvider extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = LoginActivity.this.viewModelFactory;

            if (factory != null) return factory;

            Preconditions.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }

        public ViewModelFactoryProvider() {
            super(0);
        }
    }

    static {
        // Builds the reflection reference for the viewBinding property, which the binding delegate
        // receives as its property key.
        KProperty[] delegates = new KProperty[1];

        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(LoginActivity.class, "viewBinding", "getViewBinding()Lcom/norravex/login/presentation/databinding/ActivityLoginBinding;", 0);

        Objects.requireNonNull(ReflectionSupport.FACTORY);
        delegates[0] = viewBindingProperty;

        PROPERTY_DELEGATES = delegates;
    }

    /**
     * The view-model store, the factory and the extras producers are only stored here. Nothing is
     * resolved until viewModelDelegate.getValue() is first called.
     */
    public LoginActivity() {
        this.viewModelDelegate = new ViewModelLazy(ReflectionSupport.kotlinClass(LoginViewModel.class),
                new LoginActivity$ViewModelStoreProducer(this),
                new LoginActivity.ViewModelFactoryProvider(),
                new LoginActivity$ExtrasProducer(null, this));

        this.viewBindingDelegate = CoroutineUtilsKt.viewModelFactory(new LoginActivity$ViewBindingFactory());
    }

    /**
     * Every call goes through the delegate with the same property reference. The binding is
     * therefore only requested after the content view exists.
     */
    public final ActivityLoginBinding getViewBinding2() {
        return (ActivityLoginBinding) viewBindingDelegate.bind(this, PROPERTY_DELEGATES[0]);
    }

    /**
     * Reads the password field and sets the password box to the error or default colours. Blank
     * text gives false with the error colours; any other text gives true with the default colours.
     */
    public final boolean validatePassword() {
        ActivityLoginBinding binding = getViewBinding2();
        TextInputEditText textInputEditText = binding.password;

        Preconditions.checkNotNullExpressionValue(textInputEditText, "password");
        Preconditions.checkNotNullParameter(textInputEditText, "<this>");
        // Kotlin's isBlank is true for empty text and for text that is only whitespace. "   "
        // therefore counts as blank and fails, while " a " passes.
        boolean isBlank = StringsKt.isBlank(CoroutineUtilsKt.getTextString(textInputEditText));

        TextInputLayout textInputLayout = binding.passwordLayout;
        Preconditions.checkNotNullExpressionValue(textInputLayout, "passwordLayout");

        if (!isBlank) {
            clearErrorState(textInputLayout);
            return true;
        }

        showErrorState(textInputLayout);
        return false;
    }

    /**
     * Throws if it is called before onCreate has set the field. This covers showErrorState,
     * clearErrorState and both validate methods.
     */
    public final LoginColorProvider getLoginColorProvider() {
        LoginColorProvider loginColorProvider = this.loginColorProvider;

        if (loginColorProvider != null) {
            return loginColorProvider;
        }

        Preconditions.throwUninitializedPropertyAccessException("loginColorProvider");
        throw null;
    }

    /**
     * Sets the box stroke colours and the hint colours together, so the outline and the hint
     * always show the same state.
     */
    public final void showErrorState(TextInputLayout textInputLayout) {
        textInputLayout.setBoxStrokeColorStateList(getLoginColorProvider().errorBoxStrokeColors());
        textInputLayout.setHintTextColor(getLoginColorProvider().errorHintColors());
    }

    public final void clearErrorState(TextInputLayout textInputLayout) {
        textInputLayout.setBoxStrokeColorStateList(getLoginColorProvider().defaultBoxStrokeColors());
        textInputLayout.setHintTextColor(getLoginColorProvider().defaultHintColors());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Every later dependency is read from this component. requireSet checks it against
        // AppComponent before use.
        AppComponent appComponent = AppUtils.getCoreComponentFromActivity(this);

        CoroutineUtilsKt.requireSet(appComponent, AppComponent.class);

        // Build the login dependency graph from the app component
        Provider settingsViewModel = SettingsViewModel.InstanceHolder.INSTANCE;
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // The same pattern repeats below: a provider is wrapped in CachingProvider unless it
        // already is one, so it is never wrapped twice.
        if (!(settingsViewModel instanceof CachingProvider)) {
            settingsViewModel = new CachingProvider<>(settingsViewModel);
        }

        Provider consentFactory = ConsentFactory.InstanceHolder.INSTANCE;
        if (!(consentFactory instanceof CachingProvider)) {
            consentFactory = new CachingProvider<>(consentFactory);
        }

        ApiProvider dispatcherProvider = new ApiProvider(appComponent);

        ClientInfoProvider contextProvider = new ClientInfoProvider(appComponent);
        SoapDataProvider sessionProvider = new SoapDataProvider(appComponent);
        SoapClientProvider networkClientProvider = new SoapClientProvider(appComponent);

        Provider switchingProvider = new SwitchingProvider(networkClientProvider, 25);
        if (!(switchingProvider instanceof CachingProvider)) {
            switchingProvider = new CachingProvider<>(switchingProvider);
        }

        // The service provider combines the client-info, SOAP-data and switching providers. The
        // login interactor factory below consumes it together with the API-type provider.
        Provider serviceProvider = CachingProvider.wrap(new ServiceFactory(contextProvider, sessionProvider, switchingProvider, 1));
        ApiTypeProvider credentialsProvider = new ApiTypeProvider(appComponent);

        LoginInteractorFactory interactorFactory = new LoginInteractorFactory(serviceProvider, credentialsProvider, 4);
        Provider interactorProvider = (Object) interactorFactory instanceof CachingProvider ? interactorFactory : new CachingProvider<>(interactorFactory);

        // Combines the settings, consent, API and interactor providers. It is registered below as
        // the one entry, keyed by LoginViewModel.class, in the provider map.
        BackupProviderFactory loginViewModelFactory = new BackupProviderFactory(settingsViewModel, consentFactory, dispatcherProvider, interactorProvider, 9);

        ProviderMapFactory.Builder mapBuilder = ProviderMapFactory.builder(1);

        mapBuilder.map.put(LoginViewModel.class, loginViewModelFactory);

        ProviderMapFactory providerMap = mapBuilder.build();

        // Wraps the one-entry map. The ViewModelProvider.Factory obtained from it below is the one
        // that ViewModelLazy uses to create LoginViewModel.
        ViewModelMapProvider multibindingFactory = new ViewModelMapProvider(providerMap);
        Provider viewModelFactoryProvider = (Object) multibindingFactory instanceof CachingProvider ? multibindingFactory : new CachingProvider<>(multibindingFactory);

        ResourcesProvider resourcesProvider = new ResourcesProvider(appComponent);

        Provider colorProvider = CachingProvider.wrap(new SwitchingProvider(resourcesProvider, 26));

        Navigator navigator = appComponent.navigator();
        // A null from the component fails here at once with a clear message, instead of later at
        // first use. The same check guards stringProvider, errorHandler and appPreferences.
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        this.navigator = navigator;

        // Must be assigned before viewModelDelegate.getValue() further down, because
        // ViewModelFactoryProvider reads this field.
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        this.viewModelFactory = factory;

        // Must be set before any text watcher or editor action can call the validate methods,
        // since they colour the boxes through this provider.
        LoginColorProvider loginColorProvider = (LoginColorProvider) colorProvider.get();
        this.loginColorProvider = loginColorProvider;

        StringProvider stringProvider = appComponent.stringProvider();
        Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
        this.stringProvider = stringProvider;

        ErrorHandler errorHandler = appComponent.errorHandler();
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method");
        this.errorHandler = errorHandler;

        AppPreferences appPreferences = appComponent.appPreferences();
        Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        this.consentState = appPreferences;

        ActivityLoginBinding loginBinding = getViewBinding2();

        // The root view and cantLogin share one listener class and are told apart by the int
        // passed in (0 and 1). The login button gets a listener that holds the binding.
        loginBinding.rootView.setOnClickListener(new LoginClickListener(this, 0));
        loginBinding.loginButton.setOnClickListener(new EventClickListener(this, loginBinding));
        loginBinding.cantLogin.setOnClickListener(new LoginClickListener(this, 1));

        ActivityLoginBinding loginBinding2 = getViewBinding2();
        EditText editText = loginBinding2.username;

        Preconditions.checkNotNullExpressionValue(editText, "username");
        LoginInitAction usernameCallback = new LoginInitAction(this);
        Preconditions.checkNotNullParameter(editText, "<this>");
        Preconditions.checkNotNullParameter(usernameCallback, "callback");

        // The username and password fields share EditorActionCallback, told apart by 0 and 1. The
        // password callback also receives the binding.
        editText.setOnEditorActionListener(new EditorActionCallback(usernameCallback, 0));

        EditText editText2 = loginBinding2.password;
        Preconditions.checkNotNullExpressionValue(editText2, "password");
        LoginAutoClickAction passwordCallback = new LoginAutoClickAction(this, loginBinding2);
        Preconditions.checkNotNullParameter(editText2, "<this>");
        Preconditions.checkNotNullParameter(passwordCallback, "callback");

        editText2.setOnEditorActionListener(new EditorActionCallback(passwordCallback, 1));

        TextView username = loginBinding2.username;
        Preconditions.checkNotNullExpressionValue(username, "username");

        // Listeners are attached only after the colour provider is assigned, so validation calls
        // they make can read it.
        username.addTextChangedListener(new UsernameTextWatcher(this));

        TextView password = loginBinding2.password;
        Preconditions.checkNotNullExpressionValue(password, "password");

        password.addTextChangedListener(new PasswordTextWatcher(this));

        ((LoginViewModel) this.viewModelDelegate.getValue())
                .loginState
                .observe(this, new LoginStateObserver(this));
    }

    /**
     * Works like validatePassword on the username field and its layout: blank text gives false
     * with the error colours, other text gives true with the default colours.
     */
    public final boolean validateUsername() {
        ActivityLoginBinding binding = getViewBinding2();
        TextInputEditText textInputEditText = binding.username;

        Preconditions.checkNotNullExpressionValue(textInputEditText, "username");
        Preconditions.checkNotNullParameter(textInputEditText, "<this>");

        boolean isBlank = StringsKt.isBlank(CoroutineUtilsKt.getTextString(textInputEditText));

        TextInputLayout textInputLayout = binding.usernameLayout;
        Preconditions.checkNotNullExpressionValue(textInputLayout, "usernameLayout");

        if (!isBlank) {
            clearErrorState(textInputLayout);
            return true;
        }

        showErrorState(textInputLayout);
        return false;
    }
}
