/*
 * Holds the restore devices screen's views: the root swipe-refresh layout and its recycler list,
 * with a second swipe-refresh layout handed to the DevicesBinding base.
 */
package databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for fragment_restore_devices.
 */
public final class FragmentRestoreDevicesBinding extends DevicesBinding {
    public final SwipeRefreshLayout rootView;
    public final RecyclerView recycler;

    public FragmentRestoreDevicesBinding(SwipeRefreshLayout rootView, RecyclerView recycler,
            SwipeRefreshLayout swipeRefreshLayout) {
        // The base class takes the refresh layout, so this class keeps no field of its own for it.
        super(swipeRefreshLayout);
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        // Returns the root with its concrete type, so callers need no cast.
        return this.rootView;
    }
}
