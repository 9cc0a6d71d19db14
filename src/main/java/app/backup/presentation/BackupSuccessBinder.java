/*
 * Puts the backup screen into its finished layout from four captured values. success decides
 * whether the success title is shown or hidden, backupEnabled sets the backup button's enabled
 * state, and messageId picks the success message through the fragment's string provider. The
 * cancel button is hidden, the backup button shown, and the progress text reset to "0%".
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.widget.TextView;

import app.backup.databinding.BackupScreenBinding;
import app.util2.CoreUtilsKt;

import com.google.android.material.button.MaterialButton;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackupSuccessBinder extends Lambda implements Function1 {
    public final boolean success;
    public final boolean backupEnabled;
    public final BackupFragment fragment;
    /**
     * A string resource id, resolved through the fragment's string provider each time invoke runs.
     */
    public final int messageId;

    public BackupSuccessBinder(boolean success, boolean backupEnabled, BackupFragment backupFragment, int messageId) {
        super(1);
        this.success = success;
        this.backupEnabled = backupEnabled;
        this.fragment = backupFragment;
        this.messageId = messageId;
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        if (this.success) {
            TextView textView = backupScreenBinding.backupSuccessTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "backupSuccessTitle");
            CoreUtilsKt.show(textView);
        } else {
            TextView textView2 = backupScreenBinding.backupSuccessTitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "backupSuccessTitle");
            CoreUtilsKt.hide(textView2);
        }
        MaterialButton materialButton = backupScreenBinding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "cancelButton");
        CoreUtilsKt.hide(materialButton);
        MaterialButton materialButton2 = backupScreenBinding.backupButton;
        // The enabled state is applied before the button is passed to show.
        materialButton2.setEnabled(this.backupEnabled);
        MaterialButton materialButton3 = backupScreenBinding.backupButton;
        Intrinsics.checkNotNullExpressionValue(materialButton3, "backupButton");
        CoreUtilsKt.show(materialButton3);
        backupScreenBinding.successMessage.setText(this.fragment.getStringProvider()
                .getString(this.messageId));
        // The progress text is reset to a literal "0%" rather than a resource string.
        backupScreenBinding.currentProgressValue.setText("0%");
        return Unit.INSTANCE;
    }
}
