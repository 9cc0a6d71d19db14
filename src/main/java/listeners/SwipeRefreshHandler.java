package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norravex.restore.presentation.ui.files.ui.FilesFragment;

import databinding.FragmentRestoreFilesBinding;

/**
 * Pull to refresh on the files screen: reloads the list from its first page; the adapter's load
 * state then drives the indicator.
 */
public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final FilesFragment fragment;
    public final FragmentRestoreFilesBinding binding;

    public SwipeRefreshHandler(FilesFragment fragment, FragmentRestoreFilesBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh() {
        // The binding isn't touched here; the indicator stays until the adapter's load state
        // changes it.
        fragment.filesAdapter.refresh();
    }
}
