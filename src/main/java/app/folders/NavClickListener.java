/*
 * Shares one click listener between two screens. Kind 0 asks the folder adapter's callbacks to add
 * a folder, and kind 1 sends a back press to the activity hosting the folder chooser fragment.
 */
package app.folders;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.norravex.backup.presentation.ui.fragment.FolderChooserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavClickListener(FolderAdapter.Callbacks callback) {
        this.kind = 0;
        this.target = callback;
    }

    public NavClickListener(FolderChooserFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FolderAdapter.Callbacks callback = (FolderAdapter.Callbacks) this.target;
                // A null callback makes the add button do nothing.
                if (callback != null) {
                    callback.onAddClicked();
                }
                break;
            default:
                FolderChooserFragment fragment = (FolderChooserFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so in that case the click is ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
        }
    }
}
