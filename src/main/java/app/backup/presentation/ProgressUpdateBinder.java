/*
 * Pushes one progress update to the backup screen, with the two values placed the other way round
 * from ProgressBinder. percent fills the label and the preparing bar without animation, and
 * progress fills the backup bar with animation.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.BackupScreenBinding;

public final class ProgressUpdateBinder extends Lambda implements Function1 {
    public final int progress;
    public final int percent;

    public ProgressUpdateBinder(final int percent, final int progress) {
        super(1);
        this.percent = percent;
        this.progress = progress;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.currentProgressValue.setText(this.percent + "%");
        // false sets the preparing bar at once; true animates the backup bar toward its value.
        backupScreenBinding.preparingProgress.setProgressCompat(this.percent, false);
        backupScreenBinding.backupProgress.setProgressCompat(this.progress, true);
        return Unit.INSTANCE;
    }
}
