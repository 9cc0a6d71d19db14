package app.backup.presentation;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

/**
 * Manual-settings handler; restarts the scan.
 */
public final class PermissionStateAction extends ab.j_2 implements za.l_2 {
    public final BackupFragment fragment;

    public PermissionStateAction(final BackupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object o(final Object o) {
        final BackupFragment fragment = this.fragment;
        final int default_VALUE = BackupFragment.DEFAULT_VALUE;
        fragment.getViewModel().restartScan();
        return pa.s_2.a;
    }
}
