/*
 * Lambda applied to a DevicesBinding that sets the swipe-refresh indicator to the captured
 * refreshing flag, then returns Unit.
 */
package devicesscreen;

import kotlin.jvm.internal.Lambda;

import app.util2.Preconditions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import databinding.DevicesBinding;

public final class RefreshBinding extends Lambda implements Function1 {
    public final boolean refreshing;
    @Override
    public Object invoke(Object $this$binding) {
        DevicesBinding binding = (DevicesBinding) $this$binding;
        Preconditions.checkNotNullParameter(binding, "$this$binding");
        binding.swipeRefreshLayout.setRefreshing(this.refreshing);
        return Unit.INSTANCE;
    }

    public RefreshBinding(boolean refreshing) {
        // 1 is the lambda's arity, one binding argument.
        super(1);
        this.refreshing=refreshing;
    }

}
