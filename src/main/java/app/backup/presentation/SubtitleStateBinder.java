package app.backup.presentation;

import android.widget.TextView;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.binding.BackupScreenBinding;
import app.backup.state.BackupEvent;

/**
 * state must be a ProgressEvent; any other BackupEvent makes the casts throw.
 */
public final class SubtitleStateBinder extends ab.j_2 implements za.l_2 {
    public final BackupEvent state;
    public final BackupFragment fragment;

    public SubtitleStateBinder(final BackupFragment fragment, final BackupEvent state) {
        super(1);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public Object o(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        final BackupFragment fragment = this.fragment;
        final TextView imagesSubtitle = backupScreenBinding.imagesSubtitle;
        final BackupEvent.ProgressEvent progressEvent = (BackupEvent.ProgressEvent)this.state;
        // The images subtitle shows the images' count and size, and the file subtitle shows the
        // files' count and size.
        BackupFragment.setTotalCountText(fragment, imagesSubtitle, progressEvent.imagesCount, progressEvent.imagesSize);
        final BackupFragment fragment2 = this.fragment;
        final TextView fileSubtitle = backupScreenBinding.fileSubtitle;
        final BackupEvent.ProgressEvent progressEvent2 = (BackupEvent.ProgressEvent)this.state;
        BackupFragment.setTotalCountText(fragment2, fileSubtitle, progressEvent2.filesCount, progressEvent2.filesSize);
        return pa.s_2.a;
    }
}
