package app.backup.presentation;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.binding.BackupScreenBinding;

/**
 * Chooses the progress subtitle: "to be protected" when isProtected is true, otherwise
 * "remaining".
 */
public final class ProtectedSubtitleBinder extends ab.j_2 implements za.l_2 {
    public final BackupFragment fragment;
    public final boolean isProtected;

    public ProtectedSubtitleBinder(final BackupFragment fragment, final boolean isProtected) {
        super(1);
        this.fragment = fragment;
        this.isProtected = isProtected;
    }

    @Override
    public Object o(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.progressSubtitle.setText(this.fragment.getStringProvider().getString(this.isProtected ? R.string.to_be_protected_subtitle : R.string.remaining_subtitle));
        return pa.s_2.a;
    }
}
