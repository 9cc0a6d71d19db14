package app.backup.presentation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.backup.databinding.BackupScreenBinding;
import app.util2.CoreUtilsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless shared binding that disables backup and shows the progress value, both progress bars
 * and the spinner.
 */
public final class AllProgressHider extends ab.j_2 implements za.l_2 {
    public static final AllProgressHider INSTANCE = new AllProgressHider();

    public AllProgressHider() {
        super(1);
    }

    @Override
    public Object o(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        MaterialButton materialButton = backupScreenBinding.backupButton;
        materialButton.setEnabled(false);
        TextView textView = backupScreenBinding.currentProgressValue;
        Intrinsics.checkNotNullExpressionValue(textView, "currentProgressValue");
        LinearProgressIndicator linearProgressIndicator = backupScreenBinding.preparingProgress;
        Intrinsics.checkNotNullExpressionValue(linearProgressIndicator, "preparingProgress");
        LinearProgressIndicator linearProgressIndicator2 = backupScreenBinding.backupProgress;
        Intrinsics.checkNotNullExpressionValue(linearProgressIndicator2, "backupProgress");
        ProgressBar progressBar = backupScreenBinding.backupSpinner;
        Intrinsics.checkNotNullExpressionValue(progressBar, "backupSpinner");
        // The cancel button is not touched here, so its state comes from earlier bindings.
        CoreUtilsKt.showAll(new View[]{textView, linearProgressIndicator, linearProgressIndicator2, progressBar});
        return pa.s_2.a;
    }
}
