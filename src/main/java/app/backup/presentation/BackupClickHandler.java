package app.backup.presentation;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.state.BackupEvent;
import app.backup.viewmodel.BackupViewModel;
import app.backup.viewmodel.StartBackupAction;
import app.error.BusinessErrorType;
import app.error.ErrorType;
import app.result.Failure;

/**
 * Click handler for the backup screen; the kind set in the constructor picks the action.
 */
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
                final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.b0(), R.style.AlertDialogTheme);
                builder.e(R.string.cancel_dialog_title);
                builder.b(R.string.cancel_dialog_message);
                builder.d(R.string.cancel_dialog_yes, new DialogClickHandler(fragment));
                builder.c(R.string.cancel_dialog_no, NoOpDialogClick.INSTANCE);
                builder.P.mOnDismissListener = new DialogDismissHandler(fragment);
                // With cancelable false, back press and outside taps do not dismiss the dialog;
                // only its buttons close it.
                builder.P.k = false;
                (fragment.dialog = builder.a()).show();
                return;
            }
            case 0: {
                final BackupFragment fragment = this.fragment;
                final int default_VALUE = BackupFragment.DEFAULT_VALUE;
                final BackupViewModel viewModel = fragment.getViewModel();
                final StartBackupAction startBackupAction = new StartBackupAction(viewModel);
                // Offline: NoOpEvent is posted first so the FailedEvent that follows is a new
                // value even if the previous state was the same failure.
                if (!viewModel.networkState.isOnline()) {
                    viewModel.mutableBackupState.setValue(BackupEvent.NoOpEvent.INSTANCE);
                    viewModel.mutableBackupState.setValue(new BackupEvent.FailedEvent(viewModel.errorHandler.handle(new Failure.Error(ErrorType.Local.DEVICE, null, 2))));
                    return;
                }
                // n is 1 when cellular use is not allowed; a backup then needs Wi-Fi or fails with
                // the quota limit error.
                final int n = !viewModel.localStorage.isCellNetwork() ? 1 : 0;
                final boolean wifi = viewModel.networkState.isWifi();
                if (n != 0 && !wifi) {
                    viewModel.mutableBackupState.setValue(BackupEvent.NoOpEvent.INSTANCE);
                    viewModel.mutableBackupState.setValue(new BackupEvent.FailedEvent(viewModel.errorHandler.handle(new Failure.Error(null, BusinessErrorType.Quota.LIMIT, 1))));
                    return;
                }
                startBackupAction.b();
                return;
            }
            default: {
                final BackupFragment fragment = this.fragment;
                final b1.h_2 navController = fragment.navController;
                // navController may be null before navigation is set up; the click is then
                // ignored.
                if (navController != null) {
                    navController.j(R.id.folders, null, null);
                }
                return;
            }
        }
    }

    public BackupClickHandler(final BackupFragment fragment, final int kind) {
        this.kind = kind;
        // Both branches assign the same field, so kind has no effect on construction.
        if (kind != 1) {
            this.fragment = fragment;
            return;
        }
        this.fragment = fragment;
    }
}
