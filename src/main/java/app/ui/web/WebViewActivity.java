/*
 * Binds BaseWebActivity to the shared web layout and menu; action_open_in_browser is the item that
 * opens the page externally.
 */
package app.ui.web;

import backupandroid.trustboxbackup.com.R;

public abstract class WebViewActivity extends BaseWebActivity {
    @Override
    public int getMenuRes() {
        return R.menu.menu_web;
    }

    @Override
    public int getMenuItemId() {
        return R.id.action_open_in_browser;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_web;
    }
}
