/*
 * Stateless callback that passes the current-progress text, the preparing indicator and the
 * spinner to CoreUtilsKt.showAll. It then disables the backup and cancel buttons and passes the
 * cancel button to CoreUtilsKt.hide. BackupStateRenderer applies the shared INSTANCE for
 * ReadyUiState.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.backup.databinding.BackupScreenBinding;
import app.util2.CoreUtilsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerProgressHider extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the callback keeps no state between calls.
     */
    public static final SpinnerProgressHider INSTANCE = new SpinnerProgressHider();

    public SpinnerProgressHider() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        TextView textView = backupScreenBinding.currentProgressValue;
        Intrinsics.checkNotNullExpressionValue(textView, "currentProgressValue");
        LinearProgressIndicator linearProgressIndicator = backupScreenBinding.preparingProgress;
        Intrinsics.checkNotNullExpressionValue(linearProgressIndicator, "preparingProgress");
        ProgressBar progressBar = backupScreenBinding.backupSpinner;
        Intrinsics.checkNotNullExpressionValue(progressBar, "backupSpinner");
        // Unlike AllProgressHider, this array leaves out the backupProgress indicator.
        View[] views = new View[]{textView, linearProgressIndicator, progressBar};
        CoreUtilsKt.showAll(views);
        MaterialButton materialButton = backupScreenBinding.backupButton;
        materialButton.setEnabled(false);
        MaterialButton materialButton2 = backupScreenBinding.cancelButton;
        // The cancel button is disabled before it is hidden, so it stays inactive if it is shown
        // again before being re-enabled.
        materialButton2.setEnabled(false);
        MaterialButton materialButton3 = backupScreenBinding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(materialButton3, "cancelButton");
        CoreUtilsKt.hide(materialButton3);
        return Unit.INSTANCE;
    }
}
