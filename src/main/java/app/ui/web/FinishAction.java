/*
 * Callback for LoadingWebViewClient that closes the activity and sends its page URL to an external
 * browser.
 */
package app.ui.web;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseWebActivity activity;

    public FinishAction(BaseWebActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        finishAndOpenInBrowser();
        return Unit.INSTANCE;
    }

    public final void finishAndOpenInBrowser() {
        // finish only schedules destruction, so the activity can still start the intent.
        this.activity.finish();
        this.activity.openInBrowser();
    }
}
