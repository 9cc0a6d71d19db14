/*
 * Fills the image and file subtitles of the backup screen from a progress event, passing each
 * row's count and size to the fragment's static setTotalCountText. The stored event must be a
 * ProgressEvent, because both calls cast it. Any other event fails with ClassCastException when
 * invoke runs, not at construction.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.widget.TextView;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.databinding.BackupScreenBinding;
import app.backup.state.BackupEvent;

public final class SubtitleStateBinder extends Lambda implements Function1 {
    public final BackupEvent state;
    public final BackupFragment fragment;

    public SubtitleStateBinder(final BackupFragment fragment, final BackupEvent state) {
        super(1);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        final BackupFragment fragment = this.fragment;
        final TextView imagesSubtitle = backupScreenBinding.imagesSubtitle;
        final BackupEvent.ProgressEvent progressEvent = (BackupEvent.ProgressEvent)this.state;
        // Images use imagesCount and imagesSize, and files use filesCount and filesSize; swapping
        // a pair would show one row's totals under the other row.
        BackupFragment.setTotalCountText(fragment, imagesSubtitle, progressEvent.imagesCount, progressEvent.imagesSize);
        final BackupFragment fragment2 = this.fragment;
        final TextView fileSubtitle = backupScreenBinding.fileSubtitle;
        final BackupEvent.ProgressEvent progressEvent2 = (BackupEvent.ProgressEvent)this.state;
        BackupFragment.setTotalCountText(fragment2, fileSubtitle, progressEvent2.filesCount, progressEvent2.filesSize);
        return Unit.INSTANCE;
    }
}
