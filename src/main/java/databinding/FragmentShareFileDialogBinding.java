/*
 * Holds the views of the share-file dialog: the root ConstraintLayout, the download row with its
 * text and image, the file text, the open-file-manager text, a progress bar and the share-link
 * row. The constructor only stores what it is given, and getRoot returns the root for ViewBinding.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_share_file_dialog.
 */
public final class FragmentShareFileDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A RelativeLayout row; downloadFileText and downloadImage are separate fields, and nothing
     * here ties them to this row.
     */
    public final RelativeLayout downloadFile;
    public final TextView downloadFileText;
    public final ImageView downloadImage;
    public final TextView file;
    public final TextView openFileManager;
    public final ProgressBar progressBar;
    public final LinearLayout shareLink;

    public FragmentShareFileDialogBinding(ConstraintLayout rootView, RelativeLayout downloadFile,
            TextView downloadFileText, ImageView downloadImage, TextView file, TextView openFileManager,
            ProgressBar progressBar, LinearLayout shareLink) {
        this.rootView = rootView;
        this.downloadFile = downloadFile;
        this.downloadFileText = downloadFileText;
        this.downloadImage = downloadImage;
        this.file = file;
        this.openFileManager = openFileManager;
        this.progressBar = progressBar;
        this.shareLink = shareLink;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Covariant return: callers get the ConstraintLayout directly.
        return this.rootView;
    }
}
