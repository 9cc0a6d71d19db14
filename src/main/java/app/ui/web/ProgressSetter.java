/*
 * Receives page-load progress from ProgressChromeClient and writes it to the activity's progress
 * indicator.
 */
package app.ui.web;

import android.widget.ProgressBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final BaseWebActivity activity;

    public ProgressSetter(BaseWebActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int progress) {
        ProgressBar bar = this.activity.progressIndicator;
        // Passing true animates the change, and ProgressBar clamps the value to its min and max.
        bar.setProgress(progress, true);
    }
}
