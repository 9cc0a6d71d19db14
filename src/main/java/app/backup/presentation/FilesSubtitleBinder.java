/*
 * Writes the file count and fraction of a FilesUiState into the files subtitle by calling the
 * fragment's static setTotalCountText. ImagesSubtitleBinder does the same for images.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.widget.TextView;

import app.backup.databinding.BackupScreenBinding;
import app.backup.state.BackupUiState;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FilesSubtitleBinder extends Lambda implements Function1 {
    public final BackupFragment fragment;
    /**
     * Declared as BackupUiState but cast to FilesUiState in invoke, so any other state type throws
     * ClassCastException there.
     */
    public final BackupUiState state;

    public FilesSubtitleBinder(BackupFragment backupFragment, BackupUiState backupUiState) {
        super(1);
        this.fragment = backupFragment;
        this.state = backupUiState;
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        BackupFragment backupFragment = this.fragment;
        TextView textView = backupScreenBinding.fileSubtitle;
        Intrinsics.checkNotNullExpressionValue(textView, "fileSubtitle");
        BackupUiState.FilesUiState filesUiState = (BackupUiState.FilesUiState) this.state;
        // A zero count with a 0.0f fraction gives the same text that BackupPreparingBinder uses to
        // reset this subtitle.
        BackupFragment.setTotalCountText(backupFragment, textView, filesUiState.count, filesUiState.fraction);
        return Unit.INSTANCE;
    }
}
