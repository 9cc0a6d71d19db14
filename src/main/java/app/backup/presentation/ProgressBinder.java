/*
 * Pushes one progress update to the backup screen. percent goes to the text label, so 42 becomes
 * "42%", and to the backup bar with animation. progress sets the preparing bar without animation.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.BackupScreenBinding;

public final class ProgressBinder extends Lambda implements Function1 {
    public final int progress;
    public final int percent;

    /**
     * The arguments arrive as percent first, then progress.
     */
    public ProgressBinder(final int percent, final int progress) {
        super(1);
        this.percent = percent;
        this.progress = progress;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.currentProgressValue.setText(this.percent + "%");
        backupScreenBinding.preparingProgress.setProgressCompat(this.progress, false);
        backupScreenBinding.backupProgress.setProgressCompat(this.percent, true);
        return Unit.INSTANCE;
    }
}
