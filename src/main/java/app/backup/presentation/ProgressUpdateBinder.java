package app.backup.presentation;

import app.backup.binding.BackupScreenBinding;

/**
 * Unlike ProgressBinder, percent feeds the preparing bar and progress the animated main bar.
 */
public final class ProgressUpdateBinder extends ab.j_2 implements za.l_2 {
    public final int progress;
    public final int percent;

    public ProgressUpdateBinder(final int percent, final int progress) {
        super(1);
        this.percent = percent;
        this.progress = progress;
    }

    @Override
    public Object o(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.currentProgressValue.setText(this.percent + "%");
        backupScreenBinding.preparingProgress.setProgressCompat(this.percent, false);
        backupScreenBinding.backupProgress.setProgressCompat(this.progress, true);
        return pa.s_2.a;
    }
}
