/*
 * Forwards each WebView progress update to a Kotlin callback after WebChromeClient's default
 * handling; the int arrives boxed as Integer, because Function1 takes objects.
 */
package webclient;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Hands the page's load progress (0-100) to the given callback.
 */
public final class ProgressChromeClient extends WebChromeClient {
    public final Function1<Integer, Unit> onProgress;

    public ProgressChromeClient(Function1<Integer, Unit> onProgress) {
        this.onProgress = onProgress;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        this.onProgress.invoke(newProgress);
    }
}
