/*
 * Holds the settings sheet's views under a ConstraintLayout root: six LinearLayout rows named
 * account, backupSettings, legalDocs, logout, sendLogs and support, a stick view, and two
 * TextViews for the user's email and name. There is no bind method, so callers pass all ten views
 * to the constructor in the order the fields are declared.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of bottom_dialog_settings; built by the settings sheet's ViewBindingFactory. */
public final class BottomDialogSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout account;
    public final LinearLayout backupSettings;
    public final LinearLayout legalDocs;
    public final LinearLayout logout;
    public final LinearLayout sendLogs;
    public final View stick;
    public final LinearLayout support;
    public final TextView userEmail;
    public final TextView userName;

    /**
     * Each parameter is stored as given, with no null or type checks.
     */
    public BottomDialogSettingsBinding(ConstraintLayout rootView, LinearLayout account, LinearLayout backupSettings,
            LinearLayout legalDocs, LinearLayout logout, LinearLayout sendLogs, View stick, LinearLayout support,
            TextView userEmail, TextView userName) {
        this.rootView = rootView;
        this.account = account;
        this.backupSettings = backupSettings;
        this.legalDocs = legalDocs;
        this.logout = logout;
        this.sendLogs = sendLogs;
        this.stick = stick;
        this.support = support;
        this.userEmail = userEmail;
        this.userName = userName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
