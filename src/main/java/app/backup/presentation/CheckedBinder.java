/*
 * Sets the auto-backup checkbox of a backup screen binding to a boolean captured at construction.
 * Unlike AutoBackupCheckBinder, it needs no BackupUiState.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.BackupScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedBinder extends Lambda implements Function1 {
    public final boolean checked;

    public CheckedBinder(boolean checked) {
        super(1);
        this.checked = checked;
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        // A changed value fires any checked-change listener the box has; setting the same value
        // does not.
        backupScreenBinding.autoBackupCheckBox.setChecked(this.checked);
        return Unit.INSTANCE;
    }
}
