/*
 * Base for screens that show one web page in a WebView with a toolbar and a linear progress bar.
 * Subclasses supply the layout, title, menu, URL and whether connection errors are reported.
 * onCreate binds the three views by id, tints the toolbar's overflow icon and configures the
 * WebView, and onStart loads the URL each time the activity starts. Small callback objects that
 * hold this activity go to the chrome and web clients, so page progress and load events reach
 * progressIndicator. The menu item from getMenuItemId and FinishAction both open the URL in an
 * external browser.
 */
package app.ui.web;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import backupandroid.trustboxbackup.com.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import webclient.LoadingWebViewClient;
import webclient.ProgressChromeClient;

public abstract class BaseWebActivity extends AppCompatActivity {
    public LinearProgressIndicator progressIndicator;
    public Toolbar toolbar;
    public WebView webView;

    public abstract int getPageTitleRes();

    public abstract int getLayoutRes();

    public abstract int getMenuItemId();

    public abstract int getMenuRes();

    public abstract String getPageUrl();

    public abstract boolean showsConnectionError();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls; the layout needs toolbar, web_view and
        // progress_indicator views of these types, or the casts or the later calls fail.
        setContentView(getLayoutRes());
        View toolbarView = findViewById(R.id.toolbar);
        this.toolbar = (Toolbar) toolbarView;
        View webViewView = findViewById(R.id.web_view);
        this.webView = (WebView) webViewView;
        View progressView = findViewById(R.id.progress_indicator);
        this.progressIndicator = (LinearProgressIndicator) progressView;
        Toolbar supportToolbar = this.toolbar;
        setSupportActionBar(supportToolbar);
        Toolbar iconToolbar = this.toolbar;
        Drawable overflowIcon = iconToolbar.getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon.setTint(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getPageTitleRes());
        }
        WebView web = this.webView;
        web.clearHistory();
        web.setNetworkAvailable(true);
        WebSettings setupWebSettings = web.getSettings();
        setupWebSettings.setJavaScriptEnabled(true);
        setupWebSettings.setBuiltInZoomControls(true);
        setupWebSettings.setDisplayZoomControls(false);
        // MIXED_CONTENT_NEVER_ALLOW stops HTTPS pages from loading HTTP resources.
        setupWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        setupWebSettings.setDomStorageEnabled(true);
        web.setWebChromeClient(new ProgressChromeClient(new ProgressSetter(this)));
        web.setWebViewClient(new LoadingWebViewClient(new HideProgressAction(this), new ShowProgressAction(this), new FinishAction(this), new ConnectionErrorAction(this, web)));
    }

    /**
     * Empty here; the progress callbacks call it, so a subclass can override it to follow the
     * state.
     */
    public void setProgressVisible(boolean isVisible) {
    }

    public final void openInBrowser() {
        Uri web = Uri.parse(getPageUrl());
        Intent browserIntent = new Intent("android.intent.action.VIEW", web);
        // Skips the launch when no app can handle the VIEW intent, which avoids an
        // ActivityNotFoundException.
        if (browserIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(browserIntent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(getMenuRes(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == getMenuItemId()) {
            openInBrowser();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history and leaves the screen only when none
        // remains.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from the background loads getPageUrl again.
        this.webView.loadUrl(getPageUrl());
    }
}
