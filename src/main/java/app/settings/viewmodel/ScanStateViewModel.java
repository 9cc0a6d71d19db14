package app.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import lb.k0_2;
import lb.s0_2;
import lb.u0_2;

import network.NetworkState;

import kotlin.jvm.internal.Intrinsics;

import preferences.AppPreferences;

import qa.j_2;

import rescan.RescanStarter;

public final class ScanStateViewModel extends ViewModel {
    public final AppPreferences localStorage;
    public final k0_2<Boolean> mutableLoading;
    public final NetworkState networkState;
    public final RescanStarter rescanStarter;
    public final s0_2<Boolean> loading;

    public ScanStateViewModel(RescanStarter rescanStarter, AppPreferences localStorage, NetworkState networkState) {
        Intrinsics.checkNotNullParameter(rescanStarter, "rescanStarter");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        Intrinsics.checkNotNullParameter(networkState, "networkState");

        this.rescanStarter = rescanStarter;
        this.localStorage = localStorage;
        this.networkState = networkState;

        // Loading starts as true, so observers see a busy state until something sets it false.
        this.mutableLoading = u0_2.a(Boolean.TRUE);
        // Exposes a read-only view of mutableLoading so only this class can change it.
        this.loading = j_2.d(mutableLoading);
    }

}
