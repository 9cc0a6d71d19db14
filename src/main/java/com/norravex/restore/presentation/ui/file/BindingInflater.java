/*
 * Builds the share-file dialog binding from a fragment's already created view. It looks up seven
 * child views one after another and returns the binding only when all are found, with the root
 * cast to ConstraintLayout. Otherwise it throws NullPointerException naming the first missing ID.
 * FileBottomSheetDialog passes it to fragmentViewBinding and reads the binding in onViewCreated.
 */
package com.norravex.restore.presentation.ui.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.packageinfo.ViewFinder;

import databinding.FragmentShareFileDialogBinding;

import app.util2.Preconditions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<FragmentShareFileDialogBinding> implements Function1<Fragment, FragmentShareFileDialogBinding> {

    @Override
    public FragmentShareFileDialogBinding invoke(Fragment fragment) {
        Preconditions.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // while the view exists.
        View view = fragment.requireView();
        // i always holds the ID currently being looked up, so after a failed lookup it names that
        // view. For example, if download_file and download_file_text are found but download_image
        // is not, i equals R.id.download_image when the nested checks fall through.
        int i = backupandroid.trustboxbackup.com.R.id.download_file;
        RelativeLayout downloadFile = (RelativeLayout) ViewFinder.findView(view, backupandroid.trustboxbackup.com.R.id.download_file);
        if (downloadFile != null) {
            i = backupandroid.trustboxbackup.com.R.id.download_file_text;
            TextView downloadFileText = (TextView) ViewFinder.findView(view, backupandroid.trustboxbackup.com.R.id.download_file_text);
            if (downloadFileText != null) {
                i = backupandroid.trustboxbackup.com.R.id.download_image;
                ImageView downloadImage = (ImageView) ViewFinder.findView(view, backupandroid.trustboxbackup.com.R.id.download_image);
                if (downloadImage != null) {
                    i = backupandroid.trustboxbackup.com.R.id.file;
                    TextView file = (TextView) ViewFinder.findView(view, backupandroid.trustboxbackup.com.R.id.file);
                    if (file != null) {
                        i = backupandroid.trustboxbackup.com.R.id.open_file_manager;
                        TextView openFileManager = (TextView) ViewFinder.findView(view, backupandroid.trustboxbackup.com.R.id.open_file_manager);
                        if (openFileManager != null) {
                            i = backupandroid.trustboxbackup.com.R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findView(view, backupandroid.trustboxbackup.com.R.id.progress_bar);
                            if (progressBar != null) {
                                i = backupandroid.trustboxbackup.com.R.id.share_link;
                                LinearLayout shareLink = (LinearLayout) ViewFinder.findView(view, backupandroid.trustboxbackup.com.R.id.share_link);
                                if (shareLink != null) {
                                    // The views are passed after the root, in the same order they
                                    // were looked up.
                                    return new FragmentShareFileDialogBinding((ConstraintLayout) view, downloadFile, downloadFileText, downloadImage, file, openFileManager, progressBar, shareLink);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID held in i into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingInflater() {
        super(1);
    }
}
