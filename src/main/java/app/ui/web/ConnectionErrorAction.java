/*
 * Callback for LoadingWebViewClient that shows a no-internet snackbar over the WebView's root
 * view, with its text from NoInternetMessage. It keeps the activity to check showsConnectionError,
 * and the WebView for the root view and the context.
 */
package app.ui.web;

import android.webkit.WebView;

import com.norravex.common.feature.extensions.SnackbarKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseWebActivity activity;
    public final WebView webView;

    public ConnectionErrorAction(BaseWebActivity baseWebActivity, WebView webView) {
        super(0);
        this.activity = baseWebActivity;
        this.webView = webView;
    }

    @Override
    public Unit invoke() {
        showConnectionError();
        return Unit.INSTANCE;
    }

    public final void showConnectionError() {
        // The snackbar is shown only on screens whose showsConnectionError returns true.
        if (this.activity.showsConnectionError()) {
            SnackbarKt.showSnackBar(this.activity, true, this.webView.getRootView(), new NoInternetMessage(this.webView));
        }
    }
}
