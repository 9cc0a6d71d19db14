/*
 * Holds the account bottom sheet's views: eleven TextViews, among them labels paired with name,
 * login, email, used space and account size values, plus a divider, under a ConstraintLayout root.
 * There is no bind method, so all thirteen views arrive through the constructor in declaration
 * order, and getRoot returns the root as given.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of bottom_dialog_account; built by AccountBindingFactory. */
public final class BottomDialogAccountBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView accountLabel;
    public final TextView accountSize;
    public final TextView accountSizeLabel;
    /**
     * Typed as a plain View, so a view of any kind fits here.
     */
    public final View divider;
    public final TextView email;
    public final TextView emailLabel;
    public final TextView login;
    public final TextView loginLabel;
    public final TextView nameLabel;
    public final TextView usedSpace;
    public final TextView usedSpaceLabel;
    public final TextView userName;

    /**
     * Arguments are stored without null checks, so a missing view shows up only when its field is
     * used.
     */
    public BottomDialogAccountBinding(ConstraintLayout rootView, TextView accountLabel, TextView accountSize,
            TextView accountSizeLabel, View divider, TextView email, TextView emailLabel, TextView login,
            TextView loginLabel, TextView nameLabel, TextView usedSpace, TextView usedSpaceLabel, TextView userName) {
        this.rootView = rootView;
        this.accountLabel = accountLabel;
        this.accountSize = accountSize;
        this.accountSizeLabel = accountSizeLabel;
        this.divider = divider;
        this.email = email;
        this.emailLabel = emailLabel;
        this.login = login;
        this.loginLabel = loginLabel;
        this.nameLabel = nameLabel;
        this.usedSpace = usedSpace;
        this.usedSpaceLabel = usedSpaceLabel;
        this.userName = userName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
