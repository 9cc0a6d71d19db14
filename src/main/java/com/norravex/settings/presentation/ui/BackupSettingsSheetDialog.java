/*
 * Bottom sheet for backup settings: a cellular-backup switch with its status text, and a rescan
 * button. onCreate injects the services and the ScanStateViewModel factory, so members that use
 * them must run after it. onViewCreated then starts BackupSettingsJob, follows the view model's
 * loading flow, and sets up the switch and button from AppPreferences. The view binding is
 * resolved on demand through getBinding.
 */
package com.norravex.settings.presentation.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import bus.EventBus;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.norravex.common.feature.extensions.FragmentKt;
import com.norravex.common.feature.extensions.ViewBinder;

import di.AppComponent;

import app.ext.CoroutineUtilsKt;

import databinding.BottomDialogBackupSettingsBinding;

import component.ComponentContract;
import component.DaggerComponent;

import kotlin.jvm.functions.Function0;

import app.backup.presentation.CheckedChangeHandler;

import app.measurement.AppUtils;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.folders.EventClickListener;

import preferences.AppPreferences;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import network.NetworkState;

import settingsui.BackupSettingsJob;
import ui.BackupSwitchHandler;

import app.util2.CoreUtilsKt;
import app.util2.Preconditions;

import app.settings.viewmodel.ScanStateViewModel;

public final class BackupSettingsSheetDialog extends BottomSheetDialogFragment {
    /**
     * Holds the viewBinding property reference that getBinding passes to the binder as its key.
     */
    public static final KProperty[] properties;
    /** The same array under the name the sheet's listeners read. */
    public static final KProperty[] delegatedProperties;
    /**
     * This field and the three below stay null until onCreate. getLocalStorage throws if read
     * earlier, and FactoryProducer does the same for the factory.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public AppPreferences localStorage;
    public EventBus eventBus;
    public NetworkState networkState;
    /**
     * Field initializers run before the constructor body, so the binder exists from construction.
     * BackupBindingFactory itself needs the fragment's view, which exists only after onCreateView.
     */
    public final ViewBinder binding = CoreUtilsKt.fragmentViewBinding(this, new BackupBindingFactory());
    public final Lazy viewModel;

    static {
        KProperty[] propertyArray = new KProperty[1];
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(BackupSettingsSheetDialog.class, "viewBinding",
                "getViewBinding()Lcom/norravex/settings/presentation/databinding/BottomDialogBackupSettingsBinding;", 0);
        Reflection.property1(viewBindingProperty);
        propertyArray[0] = viewBindingProperty;
        properties = propertyArray;
        delegatedProperties = propertyArray;
    }

    public BackupSettingsSheetDialog() {
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = BackupSettingsSheetDialog.this.viewModelFactory;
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
        BackupFragmentProvider fragmentProducer = new BackupFragmentProvider(this);
        // NONE skips synchronization; the owner, this fragment, is computed on first use and then
        // shared by the store and extras producers.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BackupViewModelOwnerProvider(fragmentProducer));
        // The ScanStateViewModel is kept in this sheet's own ViewModelStore and is built by the
        // factory from FactoryProducer when first requested.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScanStateViewModel.class), new BackupViewModelStoreProvider(ownerProducer), new BackupCreationExtrasProvider(null, ownerProducer), factoryProducer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentContract.Builder builder = DaggerComponent.builder();
        AppComponent coreComponent = AppUtils.getCoreComponentFromFragment(this);
        DaggerComponent.Builder componentBuilder = (DaggerComponent.Builder) builder;
        componentBuilder.coreComponent = coreComponent;
        DaggerComponent.ComponentImpl componentImpl = (DaggerComponent.ComponentImpl) componentBuilder.build();
        this.viewModelFactory = componentImpl.viewModelFactoryProvider.get();
        AppPreferences appPreferences = componentImpl.appComponent.appPreferences();
        // Each requireNonNull fails immediately, with the same message, if a component method
        // returns null.
        Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        this.localStorage = appPreferences;
        EventBus eventBus = componentImpl.appComponent.eventBus();
        Objects.requireNonNull(eventBus, "Cannot return null from a non-@Nullable component method");
        this.eventBus = eventBus;
        NetworkState networkState = componentImpl.appComponent.settingsStore();
        Objects.requireNonNull(networkState, "Cannot return null from a non-@Nullable component method");
        this.networkState = networkState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(backupandroid.trustboxbackup.com.R.layout.bottom_dialog_backup_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        // Started in the fragment's lifecycleScope, which is cancelled when the fragment's
        // lifecycle is destroyed.
        CoroutineUtilsKt.startDeferred(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new BackupSettingsJob(this, null), 3, null);
        // onCreate has already set viewModelFactory, so resolving the view model here does not hit
        // the uninitialized-factory exception. Loading updates go to BackupSwitchHandler.
        FragmentKt.collectStateFlowWhenStarted(this, ((ScanStateViewModel) this.viewModel.getValue()).loading, new BackupSwitchHandler(this));
        BottomDialogBackupSettingsBinding binding = getBinding();
        boolean isCellNetwork = getLocalStorage().isCellNetwork();
        // The switch is set from the stored preference before its listener is attached two lines
        // below, so this initial setChecked does not reach CheckedChangeHandler.
        binding.cellularSwitch.setChecked(isCellNetwork);
        // The same flag picks the status text: true shows cellular_network_on and false shows
        // cellular_network_off.
        getBinding().stateTv.setText(isCellNetwork ? backupandroid.trustboxbackup.com.R.string.cellular_network_on : backupandroid.trustboxbackup.com.R.string.cellular_network_off);
        binding.cellularSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this));
        Button button = getBinding().rescanBt;
        Resources resources = button.getResources();
        Preconditions.checkNotNullExpressionValue(resources, "resources");
        // The tint comes from a color state list selector, so the button's color follows its
        // state, including the disabled state set below.
        button.setBackgroundTintList(AppUtils.getColorStateListCompat(resources, backupandroid.trustboxbackup.com.R.color.rescan_btn_bg_color_selector));
        // With a valid backup UUID stored, the button is disabled and never gets a click listener.
        // Otherwise it stays enabled, and clicks go to EventClickListener with the button and this
        // sheet.
        if (getLocalStorage().hasValidBackupUuid()) {
            button.setEnabled(false);
        } else {
            button.setOnClickListener(new EventClickListener(button, this));
        }
    }

    /**
     * Any build of the binding goes through BackupBindingFactory, which calls requireView, so use
     * this only while the view exists.
     */
    public final BottomDialogBackupSettingsBinding getBinding() {
        return (BottomDialogBackupSettingsBinding) this.binding.bind(this, properties[0]);
    }

    /**
     * Returns the injected preferences, or calls throwUninitializedPropertyAccessException when
     * used before onCreate.
     */
    public final AppPreferences getLocalStorage() {
        AppPreferences appPreferences = this.localStorage;
        if (appPreferences != null) {
            return appPreferences;
        }
        Preconditions.throwUninitializedPropertyAccessException("localStorage");
        throw null;
    }
}
