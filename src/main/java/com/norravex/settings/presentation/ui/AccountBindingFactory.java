/*
 * Builds the account sheet's BottomDialogAccountBinding from a fragment's root view by looking up
 * twelve required child views by ID in a fixed order. The lookups are nested, so the first missing
 * view stops the chain, and the ID being searched at that moment is turned into an error message.
 * AccountBottomSheetDialog hands an instance to CoreUtilsKt.fragmentViewBinding.
 */
package com.norravex.settings.presentation.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import databinding.BottomDialogAccountBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util2.Preconditions;

import androidx.viewbinding.ViewBindings;

public final class AccountBindingFactory extends Lambda implements Function1 {
    public AccountBindingFactory() {
        super(1);
    }

    /**
     * Expects a Fragment whose view exists. A non-Fragment argument fails the cast with
     * ClassCastException, and requireView throws IllegalStateException if the view has not been
     * created yet or has already been destroyed.
     */
    @Override
    public Object invoke(Object it) {
        Preconditions.checkNotNullParameter((Fragment) it, "fragment");
        View root = ((Fragment) it).requireView();
        // i always holds the ID currently being searched, so after a failed lookup it names the
        // view that was missing. Each step assigns it before the search that may fail.
        int i = backupandroid.trustboxbackup.com.R.id.account_label;
        TextView accountLabel = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.account_label);
        // Every view must be found before the binding can be built; any null drops straight out of
        // the nesting to the error below.
        if (accountLabel != null) {
            i = backupandroid.trustboxbackup.com.R.id.account_size;
            TextView accountSize = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.account_size);
            if (accountSize != null) {
                i = backupandroid.trustboxbackup.com.R.id.account_size_label;
                TextView accountSizeLabel = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.account_size_label);
                if (accountSizeLabel != null) {
                    i = backupandroid.trustboxbackup.com.R.id.divider;
                    View divider = ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.divider);
                    if (divider != null) {
                        i = backupandroid.trustboxbackup.com.R.id.email;
                        TextView email = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.email);
                        if (email != null) {
                            i = backupandroid.trustboxbackup.com.R.id.email_label;
                            TextView emailLabel = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.email_label);
                            if (emailLabel != null) {
                                i = backupandroid.trustboxbackup.com.R.id.login;
                                TextView login = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.login);
                                if (login != null) {
                                    i = backupandroid.trustboxbackup.com.R.id.login_label;
                                    TextView loginLabel = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.login_label);
                                    if (loginLabel != null) {
                                        i = backupandroid.trustboxbackup.com.R.id.name_label;
                                        TextView nameLabel = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.name_label);
                                        if (nameLabel != null) {
                                            i = backupandroid.trustboxbackup.com.R.id.used_space;
                                            TextView usedSpace = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.used_space);
                                            if (usedSpace != null) {
                                                i = backupandroid.trustboxbackup.com.R.id.used_space_label;
                                                TextView usedSpaceLabel = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.used_space_label);
                                                if (usedSpaceLabel != null) {
                                                    i = backupandroid.trustboxbackup.com.R.id.user_name;
                                                    TextView userName = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.user_name);
                                                    if (userName != null) {
                                                        // The root itself is cast to ConstraintLayout, so a
                                                        // layout with another root type fails here with
                                                        // ClassCastException even if all twelve children
                                                        // were found.
                                                        return new BottomDialogAccountBinding((ConstraintLayout) root, accountLabel, accountSize, accountSizeLabel, divider, email, emailLabel, login, loginLabel, nameLabel, usedSpace, usedSpaceLabel, userName);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name. So a missing email view yields a
        // message ending in the email ID's full name, for example ending in "id/email".
        String resourceName = root.getResources().getResourceName(i);
        // Thrown as NullPointerException rather than returning null, so callers get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
