/*
 * Handles three click actions of the backup screen, chosen by an integer kind fixed at
 * construction. Kind 1 shows a confirmation dialog that cannot be cancelled. Its positive button
 * stops the backup, its negative button does nothing, and dismissing it clears the fragment's
 * dialog field. Kind 0 checks connectivity and the cellular preference before it starts a backup,
 * and posts a failure event when a check fails. Any other kind navigates to the folders screen if
 * a navigation controller is present.
 */
package app.backup.presentation;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.state.BackupEvent;
import app.backup.viewmodel.BackupViewModel;
import app.backup.viewmodel.StartBackupAction;
import error.BusinessErrorType;
import error.ErrorType;
import app.result.Result;

import androidx.navigation.NavController;

public final class BackupClickHandler implements View.OnClickListener {
    // 0: start backup, 1: ask to cancel the backup, otherwise: open the folders screen
    public final int kind;
    public final BackupFragment fragment;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 1: {
                final BackupFragment fragment = this.fragment;
                final int default_VALUE = BackupFragment.DEFAULT_VALUE;
                final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogTheme);
                builder.setTitle(R.string.cancel_dialog_title);
                builder.setMessage(R.string.cancel_dialog_message);
                builder.setPositiveButton(R.string.cancel_dialog_yes, new DialogClickHandler(fragment));
                builder.setNegativeButton(R.string.cancel_dialog_no, NoOpDialogClick.INSTANCE);
                builder.setOnDismissListener(new DialogDismissHandler(fragment));
                // Because the dialog cannot be cancelled, the back key does not close it, so the
                // user must press one of the two buttons.
                builder.setCancelable(false);
                (fragment.dialog = builder.create()).show();
                return;
            }
            case 0: {
                final BackupFragment fragment = this.fragment;
                final int default_VALUE = BackupFragment.DEFAULT_VALUE;
                final BackupViewModel viewModel = fragment.getViewModel();
                final StartBackupAction startBackupAction = new StartBackupAction(viewModel);
                // When the device is offline, a local device error is reported and no backup
                // starts.
                if (!viewModel.networkState.isOnline()) {
                    viewModel.mutableBackupState.setValue(BackupEvent.NoOpEvent.INSTANCE);
                    viewModel.mutableBackupState.setValue(new BackupEvent.FailedEvent(viewModel.errorHandler.handle(new Result.Failure(ErrorType.Local.DEVICE, null, 2))));
                    return;
                }
                // n is 1 when the user has not allowed cellular backups and 0 when they have.
                final int n = !viewModel.localStorage.isCellNetwork() ? 1 : 0;
                final boolean wifi = viewModel.networkState.isWifi();
                // A backup is blocked only when cellular is disallowed and Wi-Fi is absent. With
                // cellular allowed on mobile data, n = 0 and the backup starts. With cellular
                // disallowed on mobile data, n = 1 and wifi = false, so it fails with the quota
                // limit error.
                if (n != 0 && !wifi) {
                    viewModel.mutableBackupState.setValue(BackupEvent.NoOpEvent.INSTANCE);
                    viewModel.mutableBackupState.setValue(new BackupEvent.FailedEvent(viewModel.errorHandler.handle(new Result.Failure(null, BusinessErrorType.Quota.LIMIT, 1))));
                    return;
                }
                // StartBackupAction is built before the checks but runs only after both checks
                // pass.
                startBackupAction.invoke();
                return;
            }
            default: {
                final BackupFragment fragment = this.fragment;
                final NavController navController = fragment.navController;
                // With no navigation controller the click does nothing.
                if (navController != null) {
                    navController.navigate(R.id.folders, null, null);
                }
                return;
            }
        }
    }

    public BackupClickHandler(final BackupFragment fragment, final int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.fragment = fragment;
            return;
        }
        this.fragment = fragment;
    }
}
