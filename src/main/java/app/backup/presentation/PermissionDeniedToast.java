/*
 * Callback for a denied storage permission. It restarts the view model's scan and shows a short
 * toast saying the permission must be on. It ignores the argument passed to invoke.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.widget.Toast;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

public final class PermissionDeniedToast extends Lambda implements Function1 {
    public final BackupFragment fragment;

    public PermissionDeniedToast(final BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupFragment fragment = this.fragment;
        final int default_VALUE = BackupFragment.DEFAULT_VALUE;
        fragment.getViewModel().restartScan();
        // The literal 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.permission_must_on), 0).show();
        return Unit.INSTANCE;
    }
}
