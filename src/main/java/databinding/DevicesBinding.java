package databinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The devices screen's binding as devicesscreen code sees it: just its refresh layout.
 */
public abstract class DevicesBinding implements ViewBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only the refresh layout is fixed here. Subclasses supply getRoot.
     */
    protected DevicesBinding(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
