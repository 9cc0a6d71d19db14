package app.ui.web;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.util2.CoreUtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when loading ends. It sets the visibility flag, hides the indicator, then removes the
 * indicator view from the layout.
 */
public final class ShowProgressAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseWebActivity activity;

    public ShowProgressAction(BaseWebActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        showProgress();
        return Unit.INSTANCE;
    }

    public final void showProgress() {
        this.activity.setProgressVisible(true);
        LinearProgressIndicator indicator = this.activity.progressIndicator;
        indicator.hide();
        LinearProgressIndicator linearProgressIndicator = this.activity.progressIndicator;
        CoreUtilsKt.hide(linearProgressIndicator);
    }
}
