/*
 * Serves the folder chooser screen as both an activity-result callback and a pull-to-refresh
 * listener. On a successful folder pick it keeps read access to the returned Uri and derives a
 * display name from the Uri's last path segment. It then sets the view model's loading flag and
 * starts SaveDirectoryCoroutine on the view model's scope and IO dispatcher. A refresh gesture
 * only asks the view model to reload.
 */
package app.backup.presentation;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.backup.viewmodel.BackupViewModel2;
import app.backup.viewmodel.SaveDirectoryCoroutine;
import app.ext.CoroutineUtilsKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import text.StringUtils;

import com.norravex.backup.presentation.ui.fragment.FolderChooserFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FolderPickerCallback implements ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener {
    public final FolderChooserFragment fragment;

    public FolderPickerCallback(FolderChooserFragment folderChooserFragment, int variant) {
        this.fragment = folderChooserFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        FolderChooserFragment folderChooserFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultIndex = FolderChooserFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(folderChooserFragment, "this$0");
        // -1 is Activity.RESULT_OK. A cancelled picker, a missing Intent or a missing Uri ends the
        // callback with nothing changed.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Activity activity = folderChooserFragment.getActivity();
                    // A fragment with no activity has no resolver, so the permission step is
                    // skipped but the folder is still saved.
                    ContentResolver contentResolver = activity != null ? activity.getContentResolver() : null;
                    if (contentResolver != null) {
                        // Persisting the read grant keeps the folder readable across app restarts;
                        // only read access is requested.
                        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    BackupViewModel2 viewModel = folderChooserFragment.getViewModel();
                    String lastPathSegment = uri.getLastPathSegment();
                    String folderName;
                    // Name is the first ':'-separated part of the last path segment, or "Folder"
                    if (lastPathSegment == null || (folderName = (String) CollectionsKt.lastOrNull(StringUtils.split(lastPathSegment, new String[]{":"},
                            false, 0, 6))) == null) {
                        folderName = "Folder";
                    }
                    Objects.requireNonNull(viewModel);
                    // Loading is set to true before the coroutine is launched, so the flag is
                    // already up while the save runs.
                    viewModel.mutableLoading.setValue(Boolean.TRUE);
                    CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, 0,
                            new SaveDirectoryCoroutine(viewModel, uri, folderName), 2, null);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        FolderChooserFragment folderChooserFragment = this.fragment;
        int defaultIndex = FolderChooserFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(folderChooserFragment, "this$0");
        folderChooserFragment.getViewModel().reload();
    }
}
