/*
 * Sets the progress subtitle of the backup screen to one of two strings from the fragment's string
 * provider. It uses the to-be-protected text when isProtected is true and the remaining text
 * otherwise. The flag is fixed at construction, so each state change needs a new binder.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.databinding.BackupScreenBinding;

public final class ProtectedSubtitleBinder extends Lambda implements Function1 {
    public final BackupFragment fragment;
    public final boolean isProtected;

    public ProtectedSubtitleBinder(final BackupFragment fragment, final boolean isProtected) {
        super(1);
        this.fragment = fragment;
        this.isProtected = isProtected;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.progressSubtitle.setText(this.fragment.getStringProvider().getString(this.isProtected ? R.string.to_be_protected_subtitle : R.string.remaining_subtitle));
        return Unit.INSTANCE;
    }
}
