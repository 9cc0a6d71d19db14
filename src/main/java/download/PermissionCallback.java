/*
 * Configures a permission request's callback registry so that the file download runs only when
 * every requested permission is granted. The download itself comes from the DownloadAction passed
 * in.
 */
package download;

import app.permissions.CallbackRegistry;

import com.norravex.restore.presentation.ui.file.FileBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers the download to run once the storage permission is granted; the other outcomes are
 * ignored.
 */
public final class PermissionCallback extends Lambda<Unit> implements Function1<CallbackRegistry, Unit> {
    public final DownloadAction downloadAction;
    public final FileBottomSheetDialog dialog;

    public PermissionCallback(DownloadAction downloadAction, FileBottomSheetDialog dialog) {
        super(1);
        this.downloadAction = downloadAction;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(CallbackRegistry callbacks) {
        // Only the all-granted hook is set here; no handler is registered for denial or partial
        // grants.
        callbacks.setOnAllGranted(downloadAction);
        return Unit.INSTANCE;
    }
}
