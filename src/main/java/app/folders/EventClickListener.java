package app.folders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;

import app.model.ListItem;
import app.ext.CoroutineUtilsKt;
import app.login.LoginCoroutine;
import viewmodel.LoginViewModel;
import app.model.FolderInfo;
import rescan.RescanStarter;
import app.settings.viewmodel.ScanStateViewModel;
import app.textlist.TextAdapter;
import app.textlist.TextViewHolder;
import app.ui.binding.DialogLegalDocsBinding;
import app.ui.list.FileListAdapter;
import app.ui.list.FileViewHolder;
import app.ui.list.FolderViewHolder;

import backupandroid.trustboxbackup.com.R;

import com.google.android.material.textfield.TextInputEditText;
import com.norravex.login.presentation.ui.LoginActivity;
import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;
import com.pritato.icb.ui.MainActivity;
import com.velverex.data.worker.RescanWorker;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import androidx.lifecycle.ViewModelKt;

/**
 * One click listener class for several screens; kind, set by the constructor, selects how target
 * and extra are cast in onClick.
 */
public final class EventClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Kind 0: delete button of a directory row.
     */
    public EventClickListener(DirectoryHolder holder, FolderAdapter.Callbacks callbacks) {
        this.kind = 0;
        this.target = holder;
        this.extra = callbacks;
    }

    public EventClickListener(LoginActivity activity, DialogLegalDocsBinding dialogBinding) {
        this.kind = 1;
        this.target = activity;
        this.extra = dialogBinding;
    }

    public EventClickListener(TextViewHolder holder, TextAdapter.Listener listener) {
        this.kind = 2;
        this.target = holder;
        this.extra = listener;
    }

    public EventClickListener(FileViewHolder holder, FileListAdapter.OnItemClickListener listener) {
        this.kind = 3;
        this.target = holder;
        this.extra = listener;
    }

    public EventClickListener(FolderViewHolder holder, FileListAdapter.OnItemClickListener listener) {
        this.kind = 4;
        this.target = holder;
        this.extra = listener;
    }

    public EventClickListener(Button button, BackupSettingsSheetDialog dialog) {
        this.kind = 5;
        this.target = button;
        this.extra = dialog;
    }

    /**
     * Kind 6, the default branch: opens settings from the main screen.
     */
    public EventClickListener(MainActivity activity, androidx.navigation.NavController navController) {
        this.kind = 6;
        this.target = activity;
        this.extra = navController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FolderAdapter.Callbacks callback;
                // Casts must match the constructor that set kind, or a ClassCastException is
                // thrown.
                DirectoryHolder holder = (DirectoryHolder) this.target;
                callback = (FolderAdapter.Callbacks) this.extra;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                FolderInfo directory = holder.directory;
                // Notify outer.
                if (directory != null && callback != null) {
                    callback.onDeleteDirectory(directory);
                }
                break;
            }
            case 1: {
                LoginActivity activity = (LoginActivity) this.target;
                DialogLegalDocsBinding dialogLegalDocsBinding = (DialogLegalDocsBinding) this.extra;
                KProperty[] delegatedProperties = LoginActivity.PROPERTY_DELEGATES;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialogLegalDocsBinding, "$this_with");
                // Validates.
                if (activity.validateUsername() & activity.validatePassword()) {
                    // Disable.
                    dialogLegalDocsBinding.agreeButton.setEnabled(false);

                    // Show progress.
                    dialogLegalDocsBinding.progressIndicator.show();

                    // Start auth.
                    LoginViewModel viewModel = (LoginViewModel) activity.viewModelDelegate.getValue();

                    TextInputEditText usernameEditText = dialogLegalDocsBinding.confirmInput;
                    Intrinsics.checkNotNullExpressionValue(usernameEditText, "username");
                    String username = CoroutineUtilsKt.getTextString(usernameEditText);

                    TextInputEditText passwordEditText = dialogLegalDocsBinding.passwordInput;
                    Intrinsics.checkNotNullExpressionValue(passwordEditText, "password");
                    String password = CoroutineUtilsKt.getTextString(passwordEditText);

                    // Runs in the view model scope, so the login is cancelled when the view model
                    // is cleared.
                    CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0,
                            new LoginCoroutine(viewModel, username, password, null), 2, null);
                }
                break;
            }
            case 2: {
                TextViewHolder holder = (TextViewHolder) this.target;
                TextAdapter.Listener listener = (TextAdapter.Listener) this.extra;
                int i = TextViewHolder.viewType;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                TextView newFolderTextFiled = holder.textView;
                if (newFolderTextFiled != null) {
                    CharSequence text = newFolderTextFiled.getText();
                    // Empty text is still passed on; only a missing view or listener skips the
                    // call.
                    if (text != null && listener != null) {
                        listener.onTextClicked(text.toString());
                    }
                }
                break;
            }
            case 3: {
                FileViewHolder holder = (FileViewHolder) this.target;
                FileListAdapter.OnItemClickListener listener = (FileListAdapter.OnItemClickListener) this.extra;
                int finalI = FileViewHolder.viewType;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ListItem.FileItem item = holder.currentItem;
                if (item != null && listener != null) {
                    listener.onItemClick(item);
                }

                break;
            }
            case 4: {
                FolderViewHolder holder = (FolderViewHolder) this.target;
                FileListAdapter.OnItemClickListener listener = (FileListAdapter.OnItemClickListener) this.extra;
                int per = FolderViewHolder.viewType2;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ListItem.DeviceItem item = (ListItem.DeviceItem) holder.currentFolderView;
                if (item != null && listener != null) {
                    listener.onItemClick(item);
                }

                break;
            }
            case 5: {
                Button button = (Button) this.target;
                BackupSettingsSheetDialog dialog = (BackupSettingsSheetDialog) this.extra;
                KProperty[] properties = BackupSettingsSheetDialog.properties;
                Intrinsics.checkNotNullParameter(button, "$this_with");
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // Disable button while the scan is requested.
                button.setEnabled(false);

                ScanStateViewModel viewModel = (ScanStateViewModel) dialog.viewModel.getValue();
                if (viewModel.networkMonitor.isConnected()) {
                    boolean mobileDataDenied = !viewModel.settings.isMobileDataAllowed();
                    boolean unmetered = viewModel.networkMonitor.isUnmetered();
                    // Scan on any network when mobile data is allowed, otherwise only on an unmetered one.
                    if (!mobileDataDenied || unmetered) {
                        // Start scan.
                        RescanStarter rescanStarter = viewModel.rescanStarter;

                        NetworkType type;
                        // The setting is read again here for the work constraint, so the work
                        // waits if the network changes before it runs.
                        if (rescanStarter.settings.isMobileDataAllowed()) {
                            // If it is enabled use all network.
                            type = NetworkType.CONNECTED;
                        } else {
                            // Otherwise unmetered only.
                            type = NetworkType.UNMETERED;
                        }

                        Constraints.Builder constraintsBuilder = new Constraints.Builder();
                        constraintsBuilder.setRequiredNetworkType(type);
                        Constraints constraints = constraintsBuilder.build();
                        OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(RescanWorker.class);
                        OutOfQuotaPolicy policy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
                        WorkSpec workSpec = workBuilder.getWorkSpec$work_runtime_release();
                        // Requests expedited work, falling back to normal work when the expedited
                        // quota is used up.
                        workSpec.expedited = true;
                        workSpec.outOfQuotaPolicy = policy;
                        workSpec.constraints = constraints;
                        OneTimeWorkRequest work = workBuilder.build();

                        // Start scan work.
                        WorkManager.getInstance(rescanStarter.context).enqueue(work);
                        // Returns so scanning is not reset; the running work owns that state.
                        return;
                    }
                }
                viewModel.scanning.setValue(Boolean.FALSE);
                break;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;
                androidx.navigation.NavController navController = (androidx.navigation.NavController) this.extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(navController, "$navController");

                // Open settings unless it is already shown.
                androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
                // Skips navigation when settings is already shown, so repeated taps do not stack
                // copies.
                if (currentDestination == null || currentDestination.getId() != R.id.settings) {
                    navController.navigate(R.id.settings, null, null);
                }
                break;
            }
        }
    }
}
