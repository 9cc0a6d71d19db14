/*
 * Shared two-argument function that shows a short toast with the given text in the given context,
 * after checking both arguments with checkNotNullParameter.
 */
package com.norravex.restore.presentation.ui.devices.ui;

import android.content.Context;
import android.widget.Toast;

import app.util2.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ToastDisplayer extends Lambda<Unit> implements Function2<Context, String, Unit> {

    public static final ToastDisplayer INSTANCE = new ToastDisplayer();

    @Override
    public Unit invoke(Context ctx, String txt) {
        Preconditions.checkNotNullParameter(ctx, "ctx");
        Preconditions.checkNotNullParameter(txt, "txt");
        // LENGTH_SHORT is used here, whereas FileBottomSheetDialog.showToast uses LENGTH_LONG.
        Toast.makeText(ctx, txt, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public ToastDisplayer() {
        super(2);
    }
}
