/*
 * Supplies the snackbar text for ConnectionErrorAction: each invoke reads the check_internet
 * string resource through the WebView's context.
 */
package app.ui.web;

import android.webkit.WebView;

import backupandroid.trustboxbackup.com.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoInternetMessage extends Lambda<String> implements Function0<String> {
    public final WebView webView;

    public NoInternetMessage(WebView webView) {
        super(0);
        this.webView = webView;
    }

    @Override
    public final String invoke() {
        String string = this.webView.getContext().getString(R.string.check_internet);
        return string;
    }
}
