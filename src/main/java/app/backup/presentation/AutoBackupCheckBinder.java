/*
 * Copies the checked flag of an AutoBackupUiState onto the auto-backup checkbox of a backup screen
 * binding. BackupStateRenderer creates one for each AutoBackupUiState it receives.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.BackupScreenBinding;
import app.backup.state.BackupUiState;

import kotlin.jvm.internal.Intrinsics;

public final class AutoBackupCheckBinder extends Lambda implements Function1 {
    /**
     * Typed as the base BackupUiState but must be an AutoBackupUiState, because invoke casts it
     * and throws ClassCastException for any other state.
     */
    public final BackupUiState state;

    public AutoBackupCheckBinder(BackupUiState backupUiState) {
        super(1);
        this.state = backupUiState;
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        backupScreenBinding.autoBackupCheckBox.setChecked(((BackupUiState.AutoBackupUiState)
                this.state).checked);
        return Unit.INSTANCE;
    }
}
