/*
 * Function0 handed to LoadingWebViewClient. invoke acts on the activity's progressIndicator, the
 * same view that ProgressSetter fills and ShowProgressAction hides, then returns Unit.
 */
package app.ui.web;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when loading starts. It clears the visibility flag and shows the indicator.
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
        // BaseWebActivity.onCreate assigns this field before it creates this callback.
        LinearProgressIndicator indicator = this.activity.progressIndicator;
        indicator.show();
    }
}
