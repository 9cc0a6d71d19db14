/*
 * Shows the settings menu as a bottom sheet and sends a tap on each row to navigation, log sending
 * or a logout confirmation. The constructor only sets up the view model lazy and the view binding
 * delegate, and neither is resolved there. onCreate builds the dependency component, fills the
 * factory and preferences fields, then reads the view model and starts collecting its uiState and
 * login flows. onViewCreated binds the layout and makes this fragment the click listener of six
 * rows. onClick then acts on the id of the clicked view.
 */
package com.norravex.settings.presentation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import app.measurement.AppUtils;
import app.packageinfo.ViewHelper;
import app.settings.viewmodel.SettingsViewModel;
import app.util2.CoreUtilsKt;
import app.util2.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norravex.common.feature.extensions.FragmentKt;
import com.norravex.common.feature.extensions.ViewBinder;

import component.ComponentContract;
import component.DaggerComponent;

import di.AppComponent;

import databinding.BottomDialogSettingsBinding;

import host.SendLogsHost;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import preferences.AppPreferences;

import settingsui.LogoutConfirmListener;
import ui.SettingsMessageShower;
import ui.SettingsSheetBinder;

import text.StringUtils;

public final class SettingsBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreate; the factory producer reads it lazily, so it must be set before the view
     * model is first read.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set in onCreate; read on logout to decide whether the backup note is added to the
     * confirmation message.
     */
    public AppPreferences localStorage;

    /**
     * Resolved on its first getValue, which creates or fetches the SettingsViewModel from this
     * fragment's own store using viewModelFactory.
     */
    public final Lazy viewModel;

    public final ViewBinder viewBindingDelegate;
    /**
     * Property descriptor passed to the binding delegate on each bind; it holds one entry, for the
     * viewBinding property.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(SettingsBottomSheetDialog.class, "viewBinding", "getViewBinding()Lcom/norravex/settings/presentation/databinding/BottomDialogSettingsBinding;", 0))};

    public SettingsBottomSheetDialog() {
        Function0 factoryProducer = new Function0() {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = SettingsBottomSheetDialog.this.viewModelFactory;
                // If the field is still null, the branch ends in the precondition call or else in
                // throw null, which raises a NullPointerException, so a null factory is never
                // returned.
                if (factory == null) {
                    Preconditions.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return factory;
            }
        };
        // The owner is this fragment itself; the owner lazy built from it uses NONE mode, so it is
        // computed without locking and is meant to be read on one thread.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Both the store and the creation extras are taken from the same owner
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // createViewModelLazy returns a Lazy, and no view model exists until getValue, when the
        // store, extras and factory producers are invoked.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), factoryProducer);
        // The delegate builds the binding from this fragment's view through ViewBindingFactory
        // when bind is called.
        viewBindingDelegate = CoreUtilsKt.fragmentViewBinding(this, new ViewBindingFactory());
    }

    @Override
    public void onCreate(Bundle onCreate) {
        super.onCreate(onCreate);
        // A new component is built for this fragment from the app component looked up for it.
        ComponentContract.Builder builder = DaggerComponent.builder();
        AppComponent appComponent = AppUtils.getCoreComponentFromFragment(this);
        DaggerComponent.Builder componentBuilder = (DaggerComponent.Builder) builder;
        componentBuilder.appComponent = appComponent;
        DaggerComponent.ComponentImpl component = (DaggerComponent.ComponentImpl) componentBuilder.build();
        // Must come before the viewModel read below, because the factory producer reads this
        // field.
        viewModelFactory = component.viewModelFactoryProvider.get();
        AppPreferences appPreferences = component.appComponent.appPreferences();
        // Fails at once with this message if the component returns null preferences.
        Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        this.localStorage = appPreferences;
        // First read of the lazy, which creates the view model or reuses the one already in this
        // fragment's store.
        SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel.getValue();
        SettingsBottomSheetDialog settingsBottomSheetDialog = this;
        // Starts collecting the view model's uiState and login flows into the two handlers, both
        // tied to this fragment.
        FragmentKt.collectStateFlowWhenStarted(settingsBottomSheetDialog, settingsViewModel.uiState, new SettingsSheetBinder(this));
        FragmentKt.collectStateFlowWhenStarted(settingsBottomSheetDialog, settingsViewModel.login, new SettingsMessageShower(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(backupandroid.trustboxbackup.com.R.layout.bottom_dialog_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        // Valid only after onCreateView has returned a view, since the binding factory calls
        // requireView.
        BottomDialogSettingsBinding viewBinding = (BottomDialogSettingsBinding) viewBindingDelegate.bind(this, delegatedProperties[0]);

        View[] buttonArr = {
                viewBinding.account,
                viewBinding.backupSettings,
                viewBinding.legalDocs,
                viewBinding.logout,
                viewBinding.sendLogs,
                viewBinding.support
        };

        // Only these six rows get this fragment as listener; the stick view and the two text views
        // get none.
        CoreUtilsKt.setClickListeners(this, buttonArr);
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored, and an id not matched by any case does nothing.
        if (view != null) {
            SendLogsHost sendLogsHost = null;
            switch (view.getId()) {
                case backupandroid.trustboxbackup.com.R.id.account: {
                    // The row's own id is used as the navigation target, so the nav graph needs a
                    // destination or action with that same id; backup_settings and support rely on
                    // this too.
                    ViewHelper.findNavController(this).navigate(view.getId(), null, null);
                    break;
                }
                case backupandroid.trustboxbackup.com.R.id.backup_settings: {
                    ViewHelper.findNavController(this).navigate(view.getId(), null, null);
                    break;
                }
                case backupandroid.trustboxbackup.com.R.id.legal_docs: {
                    // Legal docs goes to the chooser id instead of its own id.
                    ViewHelper.findNavController(this).navigate(backupandroid.trustboxbackup.com.R.id.chooser, null, null);
                    break;
                }
                case backupandroid.trustboxbackup.com.R.id.logout: {
                    FragmentActivity activity = getActivity();
                    // No dialog is shown when the fragment has no activity.
                    if (activity != null) {
                        SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel.getValue();
                        AppPreferences appPreferences = this.localStorage;
                        if (appPreferences == null) {
                            Preconditions.throwUninitializedPropertyAccessException("localStorage");
                            throw null;
                        }
                        Preconditions.checkNotNullParameter(settingsViewModel, "viewModel");
                        // The message is the logout text followed by the backup note when
                        // preferences report a valid backup UUID, or by an empty string otherwise.
                        String message = StringUtils.concat(activity.getString(backupandroid.trustboxbackup.com.R.string.logout_message),
                                appPreferences.hasValidBackupUuid()
                                ? activity.getString(backupandroid.trustboxbackup.com.R.string.logout_backup_in_progress_msg) : "");
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity,
                                backupandroid.trustboxbackup.com.R.style.AlertDialogTheme);
                        dialogBuilder.setTitle(backupandroid.trustboxbackup.com.R.string.logout_dialog_title);
                        dialogBuilder.setMessage(message);
                        // Confirming passes the activity and view model to LogoutConfirmListener;
                        // the negative button has no listener and only closes the dialog.
                        dialogBuilder.setPositiveButton(backupandroid.trustboxbackup.com.R.string.positive_bt, new LogoutConfirmListener(activity, settingsViewModel));
                        dialogBuilder.setNegativeButton(backupandroid.trustboxbackup.com.R.string.negative_bt, null);
                        // Not cancelable, so back press and taps outside cannot close it; the user
                        // has to pick a button.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.create().show();
                    }
                    break;
                }
                case backupandroid.trustboxbackup.com.R.id.send_logs: {
                    FragmentActivity activity2 = getActivity();
                    // Logs are sent only if the host activity implements SendLogsHost; otherwise
                    // the tap does nothing.
                    if (activity2 instanceof SendLogsHost) {
                        sendLogsHost = (SendLogsHost) activity2;
                    }
                    if (sendLogsHost != null) {
                        sendLogsHost.sendLogs();
                    }
                    break;
                }
                case backupandroid.trustboxbackup.com.R.id.support: {
                    ViewHelper.findNavController(this).navigate(view.getId(), null, null);
                    break;
                }
            }
        }
    }
}
