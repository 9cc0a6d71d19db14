package app.ui.web;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when loading ends. It clears the visibility flag and calls e on the indicator.
 */
public final class HideProgressAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseWebActivity activity;

    public HideProgressAction(BaseWebActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        hideProgress();
        return Unit.INSTANCE;
    }

    public final void hideProgress() {
        this.activity.setProgressVisible(false);
        s4.b_2 indicator = this.activity.progressIndicator;
        indicator.e();
    }
}
