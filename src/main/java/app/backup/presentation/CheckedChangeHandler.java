/*
 * Reacts to two switches, chosen by the kind set in the constructor. Kind 0 holds a BackupFragment
 * for the image backup switch, and kind 1 holds a BackupSettingsSheetDialog for the cellular
 * network switch, both in the untyped field type. For images, it saves the user's choice. It then
 * launches a coroutine on the view model's IO dispatcher when the storage permission check passes,
 * or requests permission when the switch is turned on. For cellular, it saves the setting and
 * updates the label text. If cellular is turned off while a valid backup UUID exists and the
 * device is on cellular, it shows a confirmation dialog first.
 */
package app.backup.presentation;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;
import com.norravex.common.feature.extensions.FragmentKt;
import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import app.backup.state.PermissionCaller;
import app.backup.state.PermissionState;
import app.backup.viewmodel.BackupViewModel;
import app.backup.viewmodel.ImageSwitchCoroutine;
import network.NetworkState;
import ui.CellularNetworkTextUpdater;
import ui.DialogClickListener;

import androidx.lifecycle.ViewModelKt;

import app.ext.CoroutineUtilsKt;

import kotlin.reflect.KProperty;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    // 0: image backup switch, 1: cellular network switch
    public final int kind;
    /**
     * Holds a BackupFragment when kind is 0 and a BackupSettingsSheetDialog otherwise; each branch
     * casts it to the type it expects.
     */
    public final Object type;

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (this.kind) {
            // Every kind other than 0 lands here; only the dialog constructor produces one, with
            // kind 1.
            default: {
                final BackupSettingsSheetDialog backupSettingsSheetDialog = (BackupSettingsSheetDialog)this.type;
                final KProperty[] properties = BackupSettingsSheetDialog.properties;
                // The setting is written before any dialog appears. The dialog's negative button,
                // through DialogClickHandler, checks the switch again.
                backupSettingsSheetDialog.getLocalStorage().setCellNetwork(b);
                // The updater is built now but runs only on the direct path below or through the
                // dialog's positive listener.
                final CellularNetworkTextUpdater cellularNetworkTextUpdater = new CellularNetworkTextUpdater(backupSettingsSheetDialog, b);
                if (!b && backupSettingsSheetDialog.getLocalStorage().hasValidBackupUuid()) {
                    final NetworkState networkState = backupSettingsSheetDialog.networkState;
                    if (networkState.isCellular()) {
                        final FragmentActivity activity = backupSettingsSheetDialog.getActivity();
                        // Without an attached activity no dialog is shown, and the label update is
                        // skipped as well.
                        if (activity == null) {
                            return;
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                        builder.setTitle(R.string.network_cellular_off_title);
                        builder.setMessage(R.string.network_cellular_off_text);
                        builder.setPositiveButton(R.string.positive_bt, new DialogClickListener(cellularNetworkTextUpdater, backupSettingsSheetDialog));
                        builder.setNegativeButton(R.string.negative_bt, new DialogClickHandler(backupSettingsSheetDialog));
                        // Not cancelable, so the user has to choose one of the two buttons.
                        builder.setCancelable(false);
                        builder.create().show();
                        return;
                    }
                }
                cellularNetworkTextUpdater.invoke();
                return;
            }
            case 0: {
                final BackupFragment backupFragment = (BackupFragment)this.type;
                final int default_VALUE = BackupFragment.DEFAULT_VALUE;
                final BackupViewModel viewModel = backupFragment.getViewModel();
                final boolean hasTag = FragmentKt.hasTag(backupFragment, "android.permission.WRITE_EXTERNAL_STORAGE");
                // The choice is saved whether or not the permission is held, so turning the switch
                // off always stores false.
                viewModel.localStorage.setImagesUserChose(b);
                if (hasTag) {
                    // The coroutine receives the new switch value b together with the view model.
                    CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, 0, new ImageSwitchCoroutine(b, viewModel), 2, null);
                }
                else if (b) {
                    viewModel.mutableScanState.setValue(new PermissionState.RequestPermissionState(PermissionCaller.ViewPermissionCaller.INSTANCE));
                }
                return;
            }
        }
    }

    public CheckedChangeHandler(final BackupFragment fragment) {
        this.kind = 0;
        this.type = fragment;
    }

    public CheckedChangeHandler(final BackupSettingsSheetDialog dialog) {
        this.kind = 1;
        this.type = dialog;
    }
}
