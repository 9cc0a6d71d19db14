package app.backup.presentation;

import app.backup.binding.BackupScreenBinding;

/**
 * The constructor takes (percent, progress) in that order; percent drives the label and main bar,
 * progress the preparing bar.
 */
public final class ProgressBinder extends ab.j_2 implements za.l_2 {
    public final int progress;
    public final int percent;

    public ProgressBinder(final int percent, final int progress) {
        super(1);
        this.percent = percent;
        this.progress = progress;
    }

    @Override
    public Object o(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        // For example, percent 42 shows "42%".
        backupScreenBinding.currentProgressValue.setText(this.percent + "%");
        backupScreenBinding.preparingProgress.setProgressCompat(this.progress, false);
        // Only the main bar animates.
        backupScreenBinding.backupProgress.setProgressCompat(this.percent, true);
        return pa.s_2.a;
    }
}
