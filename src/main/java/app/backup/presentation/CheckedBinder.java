package app.backup.presentation;

import app.backup.databinding.BackupScreenBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the auto-backup checkbox directly from a boolean.
 */
public final class CheckedBinder extends ab.j_2 implements za.l_2 {
    public final boolean checked;

    public CheckedBinder(boolean checked) {
        super(1);
        this.checked = checked;
    }

    @Override
    public Object o(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        backupScreenBinding.autoBackupCheckBox.setChecked(this.checked);
        return pa.s_2.a;
    }
}
