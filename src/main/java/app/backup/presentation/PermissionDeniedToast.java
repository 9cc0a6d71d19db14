package app.backup.presentation;

import android.widget.Toast;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

/**
 * Denial handler: restarts the scan and tells the user the permission must be on.
 */
public final class PermissionDeniedToast extends ab.j_2 implements za.l_2 {
    public final BackupFragment fragment;

    public PermissionDeniedToast(final BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object o(final Object o) {
        final BackupFragment fragment = this.fragment;
        final int default_VALUE = BackupFragment.DEFAULT_VALUE;
        fragment.getViewModel().restartScan();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.n(), this.fragment.y(R.string.permission_must_on), 0).show();
        return pa.s_2.a;
    }
}
