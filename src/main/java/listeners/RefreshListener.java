package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norravex.restore.presentation.ui.devices.ui.DevicesFragment;

import devices.DevicesViewModel;
import devicesscreen.RefreshBinding;

/**
 * Pull to refresh on the devices screen: asks the server again and hides the indicator when the
 * answer is in.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DevicesFragment fragment;

    public RefreshListener(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The view model is taken from the fragment's lazy value, and the cast must match its
        // type.
        DevicesViewModel viewModel = (DevicesViewModel) fragment.viewModel.getValue();
        // The indicator is hidden when the request job ends, whether it completed, failed or was
        // cancelled.
        viewModel.getDevices().invokeOnCompletion(cause -> {
            fragment.withBinding(new RefreshBinding(false));
            return kotlin.Unit.INSTANCE;
        });
    }
}
