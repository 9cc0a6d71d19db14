/*
 * Shows the internal and external memory totals on the backup screen, each formatted with the same
 * pattern resource, and disables the matching views when a total is zero. A zero external total
 * also disables the backup button; nothing here enables it again.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.BackupScreenBinding;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryTotalsBinder extends Lambda implements Function1 {
    public final BackupFragment fragment;
    public final float internalTotal;
    public final float externalTotal;

    public MemoryTotalsBinder(BackupFragment backupFragment, float internalTotal, float externalTotal) {
        super(1);
        this.fragment = backupFragment;
        this.internalTotal = internalTotal;
        this.externalTotal = externalTotal;
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        // The float is boxed as the single format argument of the pattern.
        backupScreenBinding.internalTotal.setText(this.fragment.getStringProvider()
                .getString(R.string.total_memory_pattern, Float.valueOf(this.internalTotal)));
        backupScreenBinding.externalTotal.setText(this.fragment.getStringProvider()
                .getString(R.string.total_memory_pattern, Float.valueOf(this.externalTotal)));
        // This is an exact comparison with 0.0f, so a tiny nonzero total such as 0.001f keeps the
        // views enabled.
        if (this.internalTotal == 0.0f) {
            backupScreenBinding.internalMemory.setEnabled(false);
            backupScreenBinding.internalTotal.setEnabled(false);
        } else {
            backupScreenBinding.internalMemory.setEnabled(true);
            backupScreenBinding.internalTotal.setEnabled(true);
        }
        if (this.externalTotal == 0.0f) {
            backupScreenBinding.externalMemory.setEnabled(false);
            backupScreenBinding.externalTotal.setEnabled(false);
            // Only the external branch touches the backup button, and a nonzero total leaves the
            // button's state as it was.
            backupScreenBinding.backupButton.setEnabled(false);
        } else {
            backupScreenBinding.externalMemory.setEnabled(true);
            backupScreenBinding.externalTotal.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
