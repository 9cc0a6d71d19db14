package download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.norravex.restore.presentation.ui.file.FileBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the sheet's file URL to the system DownloadManager, which saves it under the file's name
 * in the public Downloads folder and shows its progress as a notification.
 */
public final class DownloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final FileBottomSheetDialog dialog;

    public DownloadAction(FileBottomSheetDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        // The Request constructor throws IllegalArgumentException for schemes other than http and
        // https. fileName serves as both the notification title and the saved name.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(dialog.url))
                .setTitle(dialog.fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dialog.fileName);
        // requireContext throws once the sheet is detached, so this must run while the sheet is
        // attached.
        DownloadManager downloadManager = (DownloadManager) dialog.requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        return Unit.INSTANCE;
    }
}
