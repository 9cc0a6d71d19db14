/*
 * Holds the restore files screen's views for its fragment: the root refresh layout, a list, a
 * determinate ProgressBar and a FrameLayout named progressBar, plus a refresh layout field.
 * getRoot hands the root to ViewBinding users.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_restore_files.
 */
public final class FragmentRestoreFilesBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final ProgressBar determinateBar;
    /**
     * This is a FrameLayout container; determinateBar is the field that holds the actual
     * ProgressBar.
     */
    public final FrameLayout progressBar;
    public final RecyclerView recycler;
    /**
     * Stored apart from rootView; the constructor does not check whether both arguments are the
     * same layout.
     */
    public final SwipeRefreshLayout refreshLayout;

    public FragmentRestoreFilesBinding(SwipeRefreshLayout rootView, ProgressBar determinateBar,
            FrameLayout progressBar, RecyclerView recycler, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.determinateBar = determinateBar;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        // Covariant return type, so callers get the SwipeRefreshLayout without casting.
        return this.rootView;
    }
}
