/*
 * Shared two-argument function that unregisters a broadcast receiver from an activity and swallows
 * the IllegalArgumentException that call can raise. FileBottomSheetDialog.onDestroy passes it its
 * activity and downloadReceiver.
 */
package com.norravex.restore.presentation.ui.file;

import android.content.BroadcastReceiver;

import androidx.fragment.app.FragmentActivity;

import app.util2.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReceiverUnregisterer extends Lambda<Unit> implements Function2<FragmentActivity, BroadcastReceiver, Unit> {

    public static final ReceiverUnregisterer INSTANCE = new ReceiverUnregisterer();

    @Override
    public Unit invoke(FragmentActivity act, BroadcastReceiver rec) {
        Preconditions.checkNotNullParameter(act, "act");
        Preconditions.checkNotNullParameter(rec, "rec");
        try {
            act.unregisterReceiver(rec);
        } catch (IllegalArgumentException exception) {
            // Receiver has not been registered or already unregistered
        }
        // Unit is returned whether or not the unregister succeeded, so callers cannot tell the two
        // outcomes apart.
        return Unit.INSTANCE;
    }

    public ReceiverUnregisterer() {
        super(2);
    }
}
