/*
 * Attaches the backup screen's input listeners: the image switch, the backup button as kind 0 and
 * the cancel button as kind 1. If local storage holds a valid backup UUID, it clicks the backup
 * button in code. A backup then starts through the same connectivity checks as a user tap.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.databinding.BackupScreenBinding;
import preferences.AppPreferences;

public final class BindingSetup extends Lambda implements Function1 {
    public final BackupFragment fragment;

    public BindingSetup(final BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.imageSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this.fragment));
        backupScreenBinding.backupButton.setOnClickListener(new BackupClickHandler(this.fragment, 0));
        final AppPreferences localStorage = this.fragment.localStorage;
        if (localStorage.hasValidBackupUuid()) {
            // performClick needs the listener set just above. If this call moved before
            // setOnClickListener, the click would do nothing.
            backupScreenBinding.backupButton.performClick();
        }
        backupScreenBinding.cancelButton.setOnClickListener(new BackupClickHandler(this.fragment, 1));
        return Unit.INSTANCE;
    }
}
