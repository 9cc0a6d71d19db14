/*
 * Shows or hides the two linear progress bars of the backup screen together, following a flag
 * fixed at construction. The preparing bar and the backup bar follow the same flag, so this binder
 * never shows one without the other.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.backup.databinding.BackupScreenBinding;
import app.util2.CoreUtilsKt;

public final class PreparingProgressBinder extends Lambda implements Function1 {
    public final boolean isPreparing;

    public PreparingProgressBinder(final boolean isPreparing) {
        super(1);
        this.isPreparing = isPreparing;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        // true shows both bars and false hides both; no case here changes only one of them.
        if (this.isPreparing) {
            final LinearProgressIndicator preparingProgress = backupScreenBinding.preparingProgress;
            CoreUtilsKt.show(preparingProgress);
            final LinearProgressIndicator backupProgress = backupScreenBinding.backupProgress;
            CoreUtilsKt.show(backupProgress);
        }
        else {
            final LinearProgressIndicator preparingProgress = backupScreenBinding.preparingProgress;
            CoreUtilsKt.hide(preparingProgress);
            final LinearProgressIndicator backupProgress = backupScreenBinding.backupProgress;
            CoreUtilsKt.hide(backupProgress);
        }
        return Unit.INSTANCE;
    }
}
