/*
 * A one-argument Kotlin function object that sets the files screen's refresh indicator to the on
 * or off state given at construction.
 */
package files;

import databinding.FragmentRestoreFilesBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows or hides the files screen's refresh indicator.
 */
public final class RefreshStateSetter extends Lambda<Unit> implements Function1<FragmentRestoreFilesBinding, Unit> {
    public final boolean refreshing;

    public RefreshStateSetter(boolean refreshing) {
        // Arity 1 matches the single binding parameter of invoke.
        super(1);
        this.refreshing = refreshing;
    }

    @Override
    public Unit invoke(FragmentRestoreFilesBinding binding) {
        binding.refreshLayout.setRefreshing(refreshing);
        return Unit.INSTANCE;
    }
}
