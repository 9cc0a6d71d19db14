/*
 * Resets the backup screen to its preparing look. It hides the two linear progress bars and the
 * progress text, zeroes the images and files subtitles through the fragment's static
 * setTotalCountText, disables both buttons, and passes the cancel button to CoreUtilsKt.hide.
 * BackupStateRenderer builds one with its fragment for PreparingUiState, after it has already
 * zeroed progress and set the preparing flag.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import app.backup.databinding.BackupScreenBinding;
import app.util2.CoreUtilsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackupPreparingBinder extends Lambda implements Function1 {
    /**
     * Used only as the first argument to the fragment's static setTotalCountText helper.
     */
    public final BackupFragment fragment;

    public BackupPreparingBinder(BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        LinearProgressIndicator linearProgressIndicator = backupScreenBinding.backupProgress;
        Intrinsics.checkNotNullExpressionValue(linearProgressIndicator, "backupProgress");
        LinearProgressIndicator linearProgressIndicator2 = backupScreenBinding.preparingProgress;
        Intrinsics.checkNotNullExpressionValue(linearProgressIndicator2, "preparingProgress");
        TextView textView = backupScreenBinding.currentProgressValue;
        Intrinsics.checkNotNullExpressionValue(textView, "currentProgressValue");
        View[] views = new View[]{linearProgressIndicator, linearProgressIndicator2, textView};
        Intrinsics.checkNotNullParameter(views, "v");
        // The bound 3 matches the array length, so a view added to the array also needs the bound
        // raised. Value 8 is View.GONE, so these views also give up their layout space.
        for (int i = 0; i < 3; i++) {
            views[i].setVisibility(8);
        }
        BackupFragment backupFragment = this.fragment;
        TextView textView3 = backupScreenBinding.imagesSubtitle;
        Intrinsics.checkNotNullExpressionValue(textView3, "imagesSubtitle");
        // Count 0 and fraction 0.0f give the empty totals; the files subtitle gets the same reset
        // below.
        BackupFragment.setTotalCountText(backupFragment, textView3, 0, 0.0f);
        BackupFragment backupFragment2 = this.fragment;
        TextView textView4 = backupScreenBinding.fileSubtitle;
        Intrinsics.checkNotNullExpressionValue(textView4, "fileSubtitle");
        BackupFragment.setTotalCountText(backupFragment2, textView4, 0, 0.0f);
        MaterialButton materialButton = backupScreenBinding.backupButton;
        // Both buttons are disabled while preparing, and the cancel button is also hidden
        // afterwards.
        materialButton.setEnabled(false);
        MaterialButton materialButton2 = backupScreenBinding.cancelButton;
        materialButton2.setEnabled(false);
        MaterialButton materialButton3 = backupScreenBinding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(materialButton3, "cancelButton");
        CoreUtilsKt.hide(materialButton3);
        return Unit.INSTANCE;
    }
}
