/*
 * Stateless callback that passes the current-progress text and both linear progress indicators to
 * CoreUtilsKt.showAll and touches no buttons. BackupStateRenderer applies the shared INSTANCE
 * first when handling AvailableUiState.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import app.backup.databinding.BackupScreenBinding;
import app.util2.CoreUtilsKt;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class ValueAndProgressHider extends Lambda implements Function1 {
    /**
     * A single shared instance works because the class holds no fields.
     */
    public static final ValueAndProgressHider INSTANCE = new ValueAndProgressHider();

    public ValueAndProgressHider() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        // A null binding throws here before any view is read.
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        TextView textView = backupScreenBinding.currentProgressValue;
        Intrinsics.checkNotNullExpressionValue(textView, "currentProgressValue");
        LinearProgressIndicator linearProgressIndicator = backupScreenBinding.preparingProgress;
        Intrinsics.checkNotNullExpressionValue(linearProgressIndicator, "preparingProgress");
        LinearProgressIndicator linearProgressIndicator2 = backupScreenBinding.backupProgress;
        Intrinsics.checkNotNullExpressionValue(linearProgressIndicator2, "backupProgress");
        // Unlike AllProgressHider, the spinner is not included and the backup button's enabled
        // state is left alone.
        CoreUtilsKt.showAll(new View[]{textView, linearProgressIndicator, linearProgressIndicator2});
        return Unit.INSTANCE;
    }
}
