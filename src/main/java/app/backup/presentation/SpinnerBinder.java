/*
 * Shows or hides the backup spinner together with the current-progress percentage label, following
 * a flag fixed at construction. Because the label is tied to the spinner, the percent text is
 * visible exactly when the spinner is, as far as this binder decides.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.backup.databinding.BackupScreenBinding;
import app.util2.CoreUtilsKt;

public final class SpinnerBinder extends Lambda implements Function1 {
    public final boolean showSpinner;

    public SpinnerBinder(final boolean showSpinner) {
        super(1);
        this.showSpinner = showSpinner;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        // Both views change together; this binder only changes visibility, and the label's text is
        // set by the progress binders.
        if (this.showSpinner) {
            final ProgressBar backupSpinner = backupScreenBinding.backupSpinner;
            CoreUtilsKt.show(backupSpinner);
            final TextView currentProgressValue = backupScreenBinding.currentProgressValue;
            CoreUtilsKt.show(currentProgressValue);
        }
        else {
            final ProgressBar backupSpinner2 = backupScreenBinding.backupSpinner;
            CoreUtilsKt.hide(backupSpinner2);
            final TextView currentProgressValue2 = backupScreenBinding.currentProgressValue;
            CoreUtilsKt.hide(currentProgressValue2);
        }
        return Unit.INSTANCE;
    }
}
