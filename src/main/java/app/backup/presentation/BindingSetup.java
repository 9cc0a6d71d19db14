package app.backup.presentation;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.binding.BackupScreenBinding;
import preferences.AppPreferences;

/**
 * Wires the image switch and the backup and cancel buttons.
 */
public final class BindingSetup extends ab.j_2 implements za.l_2 {
    public final BackupFragment fragment;

    public BindingSetup(final BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object o(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.imageSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this.fragment));
        backupScreenBinding.backupButton.setOnClickListener(new BackupClickHandler(this.fragment, 0));
        final AppPreferences localStorage = this.fragment.localStorage;
        // A valid backup uuid starts the backup straight away by clicking the button; its listener
        // must be set first, and cancel is wired only afterwards.
        if (localStorage.hasValidBackupUuid()) {
            backupScreenBinding.backupButton.performClick();
        }
        backupScreenBinding.cancelButton.setOnClickListener(new BackupClickHandler(this.fragment, 1));
        return pa.s_2.a;
    }
}
