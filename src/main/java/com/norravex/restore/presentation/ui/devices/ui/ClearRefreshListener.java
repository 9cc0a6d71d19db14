/*
 * Shared stateless function object that takes a devices-screen binding and removes its
 * pull-to-refresh listener by setting it to null; DevicesFragment.onShow passes INSTANCE to
 * withBinding.
 */
package com.norravex.restore.presentation.ui.devices.ui;

import app.util2.Preconditions;

import databinding.FragmentRestoreDevicesBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearRefreshListener extends Lambda<Unit> implements Function1<FragmentRestoreDevicesBinding, Unit> {

    public static final ClearRefreshListener INSTANCE = new ClearRefreshListener();

    @Override
    public Unit invoke(FragmentRestoreDevicesBinding binding) {
        Preconditions.checkNotNullParameter(binding, "$this$binding");
        binding.swipeRefreshLayout.setOnRefreshListener(null);
        return Unit.INSTANCE;
    }

    public ClearRefreshListener() {
        // Arity one matches the single binding argument of invoke.
        super(1);
    }
}
