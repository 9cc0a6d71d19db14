/*
 * Stateless two-argument function that shows its text as a short toast in the given context. Both
 * arguments must be non-null, or it throws before showing anything.
 */
package ui;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SettingsToast extends Lambda implements Function2 {
    /**
     * Single shared instance, built once in the static initializer and handed to
     * AppUtils.ifBothNotNull by SettingsMessageShower.
     */
    public static final SettingsToast INSTANCE;

    public SettingsToast() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(str, "txt");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, str, 0).show();
        return Unit.INSTANCE;
    }

    static {
        SettingsToast toast = new SettingsToast();
        INSTANCE = toast;
    }
}
