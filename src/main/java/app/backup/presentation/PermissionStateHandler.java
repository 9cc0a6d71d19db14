/*
 * Reacts to PermissionState values for the backup screen. Granted does nothing, and Denied binds a
 * SubtitleBinder with the no_permissions string. RequestPermissionState asks for external storage
 * write access with a PermissionRequestBinder carrying the state's caller. ResetPermissionState
 * binds a SubtitleBinder with null text.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.state.PermissionCaller;
import app.backup.state.PermissionState;
import app.ext.CoroutineUtilsKt;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionStateHandler extends Lambda implements Function1 {
    public final BackupFragment fragment;

    public PermissionStateHandler(BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object invoke(Object obj) {
        PermissionState permissionState = (PermissionState) obj;
        Intrinsics.checkNotNullParameter(permissionState, "it");
        // Granted returns early, so it leaves in place any subtitle set by an earlier denial.
        if (Intrinsics.areEqual(permissionState, PermissionState.GrantedPermissionState.INSTANCE)) {
            return Unit.INSTANCE;
        }
        if (Intrinsics.areEqual(permissionState, PermissionState.DeniedPermissionState.INSTANCE)) {
            this.fragment.withBinding(
                    new SubtitleBinder(
                            this.fragment
                                    .getStringProvider()
                                    .getString(R.string.no_permissions)));
        } else if (permissionState instanceof PermissionState.RequestPermissionState) {
            BackupFragment backupFragment = this.fragment;
            PermissionCaller permissionCaller = ((PermissionState.RequestPermissionState) permissionState).permissionCaller;
            int defaultValue = BackupFragment.DEFAULT_VALUE;
            // Throws NullPointerException on a null fragment before the request is made.
            Objects.requireNonNull(backupFragment);
            // Only the one storage permission is requested, and PermissionRequestBinder receives
            // the fragment together with the caller taken from the state.
            CoroutineUtilsKt.requestPermissions(backupFragment, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    new PermissionRequestBinder(backupFragment, permissionCaller));
        } else if (permissionState instanceof PermissionState.ResetPermissionState) {
            int defaultValue = BackupFragment.DEFAULT_VALUE;
            this.fragment.withBinding(new SubtitleBinder(null));
        }
        return Unit.INSTANCE;
    }
}
