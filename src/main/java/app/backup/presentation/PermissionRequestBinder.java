/*
 * Sets up a permission request's callback registry so each outcome leads back to the backup
 * fragment. Only a full grant gets the original caller, through ViewPermissionAction. A denial
 * shows a toast and restarts the scan. The rationale, app-settings and manual-settings outcomes
 * each restart the scan.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.state.PermissionCaller;
import app.permissions.CallbackRegistry;

public final class PermissionRequestBinder extends Lambda implements Function1 {
    public final BackupFragment fragment;
    public final PermissionCaller permissionCaller;

    public PermissionRequestBinder(final BackupFragment backupFragment, final PermissionCaller permissionCaller) {
        super(1);
        this.fragment = backupFragment;
        this.permissionCaller = permissionCaller;
    }

    @Override
    public Object invoke(final Object o) {
        ((CallbackRegistry)o).setOnAllGranted(new ViewPermissionAction(this.fragment, this.permissionCaller));
        ((CallbackRegistry)o).setOnDenied(new PermissionDeniedToast(this.fragment));
        ((CallbackRegistry)o).setOnRationale(new PermissionRetryAction(this.fragment));
        ((CallbackRegistry)o).setOnAppSettings(new PermissionEventAction(this.fragment));
        ((CallbackRegistry)o).setOnManualSettings(new PermissionStateAction(this.fragment));
        return Unit.INSTANCE;
    }
}
