/*
 * Runs after every requested permission is granted. When the request came from the image switch,
 * identified by the ViewPermissionCaller singleton, it records that the user chose images, posts a
 * granted state for that caller and enumerates files. Whatever the caller, it then asks the view
 * model to enumerate files.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.viewmodel.BackupViewModel;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.state.PermissionCaller;
import app.backup.state.PermissionState;
import java.util.Objects;

public final class ViewPermissionAction extends Lambda implements Function0 {
    public final BackupFragment fragment;
    public final PermissionCaller permissionCaller;

    public ViewPermissionAction(final BackupFragment backupFragment, final PermissionCaller permissionCaller) {
        super(0);
        this.fragment = backupFragment;
        this.permissionCaller = permissionCaller;
    }

    @Override
    public Object invoke() {
        final BackupFragment fragment = this.fragment;
        final int default_VALUE = BackupFragment.DEFAULT_VALUE;
        final BackupViewModel viewModel = fragment.getViewModel();
        final PermissionCaller permissionCaller = this.permissionCaller;
        final PermissionCaller.ViewPermissionCaller viewPermissionCaller = PermissionCaller.ViewPermissionCaller.INSTANCE;
        // Objects.equals handles null, so a null caller just skips this branch.
        if (Objects.equals(permissionCaller, viewPermissionCaller)) {
            viewModel.localStorage.setImagesUserChose(true);
            viewModel.mutableScanState.setValue(new PermissionState.GrantedPermissionState(viewPermissionCaller));
            viewModel.enumerateFiles();
        }
        // This call runs for every caller, including after the branch above.
        this.fragment.getViewModel().enumerateFiles();
        return Unit.INSTANCE;
    }
}
