/*
 * Holds the views of activity_legal_docs_chooser: two clickable rows, termsOfServiceBt and
 * privacyPolicyBt, their texts and two arrow images, all under a FrameLayout root. Unlike
 * ToolbarBinding and ActivityMainBinding it has no bind method, so a caller must find all eight
 * views itself and pass them to the constructor in declaration order.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_legal_docs_chooser.
 */
public final class ActivityLegalDocsChooserBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView arrowRight;
    public final ImageView arrowRightPp;
    /**
     * A separate field from rootView; nothing here requires the two to be the same view or
     * different views.
     */
    public final FrameLayout legalDocsRoot;
    public final TextView privacyPolicy;
    public final LinearLayout privacyPolicyBt;
    public final RelativeLayout termsOfServiceBt;
    public final TextView termsOfServices;

    public ActivityLegalDocsChooserBinding(FrameLayout rootView, ImageView arrowRight, ImageView arrowRightPp,
            FrameLayout legalDocsRoot, TextView privacyPolicy, LinearLayout privacyPolicyBt,
            RelativeLayout termsOfServiceBt, TextView termsOfServices) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.arrowRightPp = arrowRightPp;
        this.legalDocsRoot = legalDocsRoot;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicyBt = privacyPolicyBt;
        this.termsOfServiceBt = termsOfServiceBt;
        this.termsOfServices = termsOfServices;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the root given to the constructor; no lookup is done.
        return this.rootView;
    }
}
