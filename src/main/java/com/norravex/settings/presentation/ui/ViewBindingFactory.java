/*
 * Builds the settings sheet binding from a fragment's root view by looking up nine child views in
 * a fixed order. Before each lookup its id is stored in i, so when a view is missing the exception
 * names the first absent id. The root must be a ConstraintLayout, and the five rows other than
 * account must be LinearLayouts, or the casts fail.
 */
package com.norravex.settings.presentation.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.packageinfo.ViewHelper;
import app.util2.Preconditions;

import databinding.BottomDialogSettingsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingFactory extends Lambda implements Function1 {
    /**
     * Arity 1: the fragment is its only argument.
     */
    public ViewBindingFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Preconditions.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the fragment has no view yet, so this must run after onCreateView.
        View requireView = fragment.requireView();
        // i always holds the id currently being looked up; for example, if legal_docs is absent,
        // the chain exits with i equal to legal_docs, and that name goes into the message.
        int i = backupandroid.trustboxbackup.com.R.id.account;
        View findChildView = ViewHelper.findChildView(requireView, backupandroid.trustboxbackup.com.R.id.account);
        if (findChildView != null) {
            i = backupandroid.trustboxbackup.com.R.id.backup_settings;
            View findChildView2 = ViewHelper.findChildView(requireView, backupandroid.trustboxbackup.com.R.id.backup_settings);
            if (findChildView2 != null) {
                LinearLayout linearLayout = (LinearLayout) findChildView2;
                i = backupandroid.trustboxbackup.com.R.id.legal_docs;
                View findChildView3 = ViewHelper.findChildView(requireView, backupandroid.trustboxbackup.com.R.id.legal_docs);
                if (findChildView3 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) findChildView3;
                    i = backupandroid.trustboxbackup.com.R.id.logout;
                    View findChildView4 = ViewHelper.findChildView(requireView, backupandroid.trustboxbackup.com.R.id.logout);
                    if (findChildView4 != null) {
                        LinearLayout linearLayout3 = (LinearLayout) findChildView4;
                        i = backupandroid.trustboxbackup.com.R.id.send_logs;
                        View findChildView5 = ViewHelper.findChildView(requireView, backupandroid.trustboxbackup.com.R.id.send_logs);
                        if (findChildView5 != null) {
                            LinearLayout linearLayout4 = (LinearLayout) findChildView5;
                            i = backupandroid.trustboxbackup.com.R.id.stick;
                            View findChildView6 = ViewHelper.findChildView(requireView, backupandroid.trustboxbackup.com.R.id.stick);
                            // stick is kept as a plain View with no cast, so any view type is
                            // accepted there.
                            if (findChildView6 != null) {
                                i = backupandroid.trustboxbackup.com.R.id.support;
                                View findChildView7 = ViewHelper.findChildView(requireView, backupandroid.trustboxbackup.com.R.id.support);
                                if (findChildView7 != null) {
                                    LinearLayout linearLayout5 = (LinearLayout) findChildView7;
                                    i = backupandroid.trustboxbackup.com.R.id.user_email;
                                    View findChildView8 = ViewHelper.findChildView(requireView, backupandroid.trustboxbackup.com.R.id.user_email);
                                    if (findChildView8 != null) {
                                        // user_email must be a TextView; user_name is cast the
                                        // same way below.
                                        TextView textView = (TextView) findChildView8;
                                        i = backupandroid.trustboxbackup.com.R.id.user_name;
                                        View findChildView9 = ViewHelper.findChildView(requireView, backupandroid.trustboxbackup.com.R.id.user_name);
                                        if (findChildView9 != null) {
                                            // Reached only when all nine views are found; the
                                            // arguments follow the binding constructor's order,
                                            // with the account view cast here and the root cast to
                                            // ConstraintLayout.
                                            return new BottomDialogSettingsBinding((ConstraintLayout) requireView, (LinearLayout) findChildView, linearLayout, linearLayout2, linearLayout3, linearLayout4, findChildView6, linearLayout5, textView, (TextView) findChildView9);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup leaves the nested ifs and ends here; getResourceName turns the last
        // tried id into its full name, such as package:id/logout.
        throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i)));
    }
}
