/*
 * Stateless, shared callback that shows its text as a short toast, since duration 0 is
 * Toast.LENGTH_SHORT. A null context or text throws from checkNotNullParameter before any toast is
 * made.
 */
package com.norravex.restore.presentation.ui.files.ui;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToastShower extends Lambda implements Function2 {
    public static final ToastShower INSTANCE = new ToastShower();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Context ctx = (Context) obj;
        String txt = (String) obj2;

        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(txt, "txt");

        Toast.makeText(ctx, txt, 0).show();
        return Unit.INSTANCE;
    }

    public ToastShower() {
        super(2);
    }
}
