/*
 * Turns WebView load events into four caller-supplied no-argument Kotlin callbacks. Each override
 * first lets WebViewClient do its default work, then invokes exactly one callback. The client
 * keeps no state of its own.
 */
package webclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Reports the main page's load start and end, and its failures: an SSL failure hands the page to
 * the browser, any other load error is a connection error.
 */
public final class LoadingWebViewClient extends WebViewClient {
    public final Function0<Unit> onPageStarted;
    public final Function0<Unit> onPageFinished;
    public final Function0<Unit> onSslError;
    public final Function0<Unit> onConnectionError;

    public LoadingWebViewClient(Function0<Unit> onPageStarted, Function0<Unit> onPageFinished,
            Function0<Unit> onSslError, Function0<Unit> onConnectionError) {
        this.onPageStarted = onPageStarted;
        this.onPageFinished = onPageFinished;
        this.onSslError = onSslError;
        this.onConnectionError = onConnectionError;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The default handling runs before the callback, so the callback sees WebView after its
        // own bookkeeping for the event.
        super.onPageStarted(view, url, favicon);
        this.onPageStarted.invoke();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.onPageFinished.invoke();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts are ignored; only a failure of the
        // top-level document reaches onConnectionError.
        if (request.isForMainFrame()) {
            this.onConnectionError.invoke();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancels the load, as the default does.
        super.onReceivedSslError(view, handler, error);
        // This callback runs after the load has already been cancelled, so it can only react; it
        // cannot let the page proceed.
        this.onSslError.invoke();
    }
}
