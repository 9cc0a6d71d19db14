/*
 * Writes the image count and fraction of an ImagesUiState into the images subtitle through the
 * fragment's static setTotalCountText. BackupStateRenderer creates one for each ImagesUiState.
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

public final class ImagesSubtitleBinder extends Lambda implements Function1 {
    public final BackupFragment fragment;
    /**
     * Declared as BackupUiState but cast to ImagesUiState in invoke, so passing any other state
     * type throws ClassCastException there.
     */
    public final BackupUiState state;

    public ImagesSubtitleBinder(BackupFragment backupFragment, BackupUiState backupUiState) {
        super(1);
        this.fragment = backupFragment;
        this.state = backupUiState;
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        BackupFragment backupFragment = this.fragment;
        TextView textView = backupScreenBinding.imagesSubtitle;
        Intrinsics.checkNotNullExpressionValue(textView, "imagesSubtitle");
        BackupUiState.ImagesUiState imagesUiState = (BackupUiState.ImagesUiState) this.state;
        // The fragment is passed in as the first argument because setTotalCountText is static.
        BackupFragment.setTotalCountText(backupFragment, textView, imagesUiState.count, imagesUiState.fraction);
        return Unit.INSTANCE;
    }
}
