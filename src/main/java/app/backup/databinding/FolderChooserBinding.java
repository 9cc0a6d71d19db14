/*
 * Holds the folder chooser's views: a list, a done button and a swipe-to-refresh container, with
 * getRoot returning rootView, which is stored apart from refreshLayout.
 */
package app.backup.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_folder_chooser; the root is the refresh layout itself.
 */
public final class FolderChooserBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final MaterialButton doneButton;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refreshLayout;
    /** The done button, under the name its binders use. */
    public final MaterialButton addButton;

    public FolderChooserBinding(SwipeRefreshLayout rootView, MaterialButton doneButton, RecyclerView recycler,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        // addButton is the very doneButton object, so a click listener or enabled state set
        // through either name applies to both.
        this.addButton = doneButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
