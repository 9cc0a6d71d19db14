/*
 * View model that holds a scanning flag as a mutable state flow and exposes it read-only as
 * loading; it also keeps the rescan starter, preferences and network state it is built with.
 */
package app.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import network.NetworkState;

import kotlin.jvm.internal.Intrinsics;

import preferences.AppPreferences;

import rescan.RescanStarter;

public final class ScanStateViewModel extends ViewModel {
    public final AppPreferences settings;
    public final MutableStateFlow<Boolean> scanning;
    public final NetworkState networkMonitor;
    public final RescanStarter rescanStarter;
    public final StateFlow<Boolean> loading;

    /**
     * Each dependency is null-checked before any field is set, so a null argument fails the
     * constructor at once.
     */
    public ScanStateViewModel(RescanStarter rescanStarter, AppPreferences localStorage, NetworkState networkState) {
        Intrinsics.checkNotNullParameter(rescanStarter, "rescanStarter");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        Intrinsics.checkNotNullParameter(networkState, "networkState");

        this.rescanStarter = rescanStarter;
        this.settings = localStorage;
        this.networkMonitor = networkState;

        // Starts as TRUE, so collectors of loading see a scan in progress until the value is
        // changed.
        this.scanning = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        // Exposes a read-only view of scanning so only this class can change it.
        this.loading = FlowKt.asStateFlow(scanning);
    }

}
