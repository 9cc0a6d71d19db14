/*
 * Stateless callback that takes a backup screen binding, disables its backup button, and passes
 * four views to CoreUtilsKt.showAll: the current-progress text, both linear progress indicators
 * and the spinner. BackupStateRenderer applies the shared INSTANCE when the UI state is
 * RunningUiState.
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

public final class AllProgressHider extends Lambda implements Function1 {
    /**
     * The class holds no fields, so one shared instance serves every call, and BackupStateRenderer
     * reuses it instead of allocating a new one.
     */
    public static final AllProgressHider INSTANCE = new AllProgressHider();

    public AllProgressHider() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        // Throws at once if the argument is null, before any view is touched.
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
        CoreUtilsKt.showAll(new View[]{textView, linearProgressIndicator, linearProgressIndicator2, progressBar});
        return Unit.INSTANCE;
    }
}
