/*
 * Builds the layout binding for the legal documents chooser screen from an activity's root view.
 * LegalDocsChooserActivity gives an instance to its binding delegate, and invoke receives the
 * activity. invoke looks up six child views by ID in a fixed order, and each lookup runs only if
 * the one before it succeeded, so the first null ends the chain.
 */
package com.norravex.settings.presentation.ui.terms;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import backupandroid.trustboxbackup.com.R;

import databinding.ActivityLegalDocsChooserBinding;

import app.ext.CoroutineUtilsKt;

import kotlin.jvm.functions.Function1;

import app.util2.Preconditions;

import androidx.viewbinding.ViewBindings;

// Binds the activity's root view to its layout binding, failing on the first missing view.
public final class LegalDocsChooserActivity$viewBindingDelegate$1 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        ComponentActivity activity = (ComponentActivity) o;
        Preconditions.checkNotNullParameter(activity, "activity");
        View view = CoroutineUtilsKt.rootView(activity);
        // id always holds the ID currently being looked up, because the failure path at the end
        // reads it; set it before each new lookup.
        int id = R.id.arrow_right;
        ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow_right);
        if (arrowRight != null) {
            id = R.id.arrow_right_pp;
            ImageView arrowRightPp = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow_right_pp);
            if (arrowRightPp != null) {
                // The root is cast to FrameLayout without a check and passed to the binding twice,
                // once as its root and once as a named view. Any other root type fails here with a
                // ClassCastException.
                FrameLayout frameLayout = (FrameLayout) view;
                id = R.id.privacy_policy;
                TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.privacy_policy);
                if (privacyPolicy != null) {
                    id = R.id.privacy_policy_bt;
                    LinearLayout privacyPolicyBt = (LinearLayout) ViewBindings.findChildViewById(view,
                            R.id.privacy_policy_bt);
                    if (privacyPolicyBt != null) {
                        id = R.id.terms_of_service_bt;
                        RelativeLayout termsOfServiceBt = (RelativeLayout) ViewBindings.findChildViewById(view,
                                R.id.terms_of_service_bt);
                        if (termsOfServiceBt != null) {
                            id = R.id.terms_of_services;
                            TextView termsOfServices = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.terms_of_services);
                            if (termsOfServices != null) {
                                return new ActivityLegalDocsChooserBinding(frameLayout, arrowRight, arrowRightPp,
                                        frameLayout, privacyPolicy, privacyPolicyBt, termsOfServiceBt, termsOfServices);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message names that view's resource. For
        // example, a missing privacy_policy view is reported with the ID set just before its
        // lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LegalDocsChooserActivity$viewBindingDelegate$1() {
        // Arity 1 matches the single activity argument of invoke.
        super(1);
    }
}
