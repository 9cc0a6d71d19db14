/*
 * Callback for the app-settings outcome of a permission request. It ignores its argument and
 * restarts the view model's scan, as the rationale and manual-settings callbacks do.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

public final class PermissionEventAction extends Lambda implements Function1 {
    public final BackupFragment fragment;

    public PermissionEventAction(final BackupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupFragment fragment = this.fragment;
        final int default_VALUE = BackupFragment.DEFAULT_VALUE;
        fragment.getViewModel().restartScan();
        return Unit.INSTANCE;
    }
}
