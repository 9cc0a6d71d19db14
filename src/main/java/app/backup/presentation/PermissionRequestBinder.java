package app.backup.presentation;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.state.PermissionCaller;
import app.permissions.CallbackRegistry;

/**
 * Registers all five permission outcomes; only the all-granted one uses the caller, and the other
 * four all restart the scan.
 */
public final class PermissionRequestBinder extends ab.j_2 implements za.l_2 {
    public final BackupFragment fragment;
    public final PermissionCaller permissionCaller;

    public PermissionRequestBinder(final BackupFragment backupFragment, final PermissionCaller permissionCaller) {
        super(1);
        this.fragment = backupFragment;
        this.permissionCaller = permissionCaller;
    }

    @Override
    public Object o(final Object o) {
        ((CallbackRegistry)o).setOnAllGranted(new ViewPermissionAction(this.fragment, this.permissionCaller));
        ((CallbackRegistry)o).setOnDenied(new PermissionDeniedToast(this.fragment));
        ((CallbackRegistry)o).setOnRationale(new PermissionRetryAction(this.fragment));
        ((CallbackRegistry)o).setOnAppSettings(new PermissionEventAction(this.fragment));
        ((CallbackRegistry)o).setOnManualSettings(new PermissionStateAction(this.fragment));
        return pa.s_2.a;
    }
}
