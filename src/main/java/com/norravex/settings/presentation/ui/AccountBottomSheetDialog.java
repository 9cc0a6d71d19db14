/*
 * Bottom sheet that shows account details from a SettingsViewModel. The constructor only wires
 * lazy producers, and onCreate injects the view-model factory and string provider. The view model
 * is first read in onCreate, after its factory is set, to start collecting its uiState and login
 * flows. The layout is inflated in onCreateView and bound lazily through AccountBindingFactory.
 */
package com.norravex.settings.presentation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.norravex.common.feature.extensions.FragmentKt;
import com.norravex.common.feature.extensions.ViewBinder;

import di.AppComponent;

import component.ComponentContract;
import component.DaggerComponent;

import kotlin.jvm.functions.Function0;

import app.measurement.AppUtils;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import ui.AccountSheetBinder;
import settingsui.LogoutObserver;

import strings.StringProvider;

import app.util2.CoreUtilsKt;
import app.util2.Preconditions;

import app.settings.viewmodel.SettingsViewModel;

public final class AccountBottomSheetDialog extends BottomSheetDialogFragment {
    public static final KProperty[] properties;
    /**
     * Null until onCreate assigns it; FactoryProducer calls
     * throwUninitializedPropertyAccessException if the view model is requested earlier.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public StringProvider accountManager;
    public final Lazy viewModel;
    public final ViewBinder binding;

    static {
        KProperty[] propertyArray = new KProperty[1];
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(AccountBottomSheetDialog.class, "viewBinding",
                "getViewBinding()Lcom/norravex/settings/presentation/databinding/BottomDialogAccountBinding;", 0);
        Reflection.property1(viewBindingProperty);
        propertyArray[0] = viewBindingProperty;
        properties = propertyArray;
    }

    public AccountBottomSheetDialog() {
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = AccountBottomSheetDialog.this.viewModelFactory;
                if (factory == null) {
                    Preconditions.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return factory;
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        AccountFragmentProvider fragmentProducer = new AccountFragmentProvider(this);
        // NONE skips synchronization; the owner is computed on first use and then shared by the
        // store and extras producers.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AccountViewModelOwnerProvider(fragmentProducer));
        // The owner chain resolves to this fragment itself, so the view model lives in this
        // sheet's own ViewModelStore. It is created with that owner's default extras and the
        // injected factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new AccountViewModelStoreProvider(ownerProducer), new AccountCreationExtrasProvider(null, ownerProducer), factoryProducer);
        this.binding = CoreUtilsKt.fragmentViewBinding(this, new AccountBindingFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentContract.Builder builder = DaggerComponent.builder();
        AppComponent coreComponent = AppUtils.getCoreComponentFromFragment(this);
        DaggerComponent.Builder componentBuilder = (DaggerComponent.Builder) builder;
        componentBuilder.coreComponent = coreComponent;
        DaggerComponent.ComponentImpl componentImpl = (DaggerComponent.ComponentImpl) componentBuilder.build();
        this.viewModelFactory = componentImpl.viewModelFactoryProvider.get();
        StringProvider stringProvider = componentImpl.appComponent.stringProvider();
        // A null provider fails here at once, rather than later when text is requested.
        Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
        this.accountManager = stringProvider;
        // The view model is read only after viewModelFactory is assigned above, so FactoryProducer
        // does not throw.
        SettingsViewModel value = (SettingsViewModel) this.viewModel.getValue();
        // uiState goes to AccountSheetBinder and login goes to LogoutObserver, each given this
        // fragment. Both are registered in onCreate, before the view exists.
        FragmentKt.collectStateFlowWhenStarted(this, value.uiState, new AccountSheetBinder(this));
        FragmentKt.collectStateFlowWhenStarted(this, value.login, new LogoutObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(backupandroid.trustboxbackup.com.R.layout.bottom_dialog_account, container, false);
    }
}
