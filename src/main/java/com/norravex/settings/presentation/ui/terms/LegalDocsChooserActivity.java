/*
 * Shows a screen with two rows that open the privacy policy page and the terms of service page.
 * The constructor passes the layout to BaseActivity and creates a binding delegate. onCreate binds
 * the views through that delegate, using the one property reference in PROPERTIES, and registers
 * the activity as the click listener of both rows. onClick then picks the target activity from the
 * clicked view's ID.
 */
package com.norravex.settings.presentation.ui.terms;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ext.CoroutineUtilsKt;
import app.util2.CoreUtilsKt;
import app.util2.Preconditions;

import backupandroid.trustboxbackup.com.R;

import com.norravex.common.feature.extensions.ViewBinder;

import databinding.ActivityLegalDocsChooserBinding;

import base.BaseActivity;

import kotlin.reflect.KProperty;

import java.util.Objects;

public final class LegalDocsChooserActivity extends BaseActivity implements View.OnClickListener {
    public static final KProperty[] PROPERTIES;
    public final ViewBinder viewBindingDelegate;

    static {
        // One entry, read as PROPERTIES[0] when onCreate calls bind.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(LegalDocsChooserActivity.class, "viewBinding",
                "getViewBinding()Lcom/norravex/settings/presentation/databinding/ActivityLegalDocsChooserBinding;", 0);
        Reflection.property1(reference);
        properties[0] = reference;
        PROPERTIES = properties;
    }

    public LegalDocsChooserActivity() {
        super(R.layout.activity_legal_docs_chooser);
        // The delegate holds the lambda that looks up the six child views; bind in onCreate
        // produces the binding from it.
        this.viewBindingDelegate = CoroutineUtilsKt.viewModelFactory(new LegalDocsChooserActivity$viewBindingDelegate$1());
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Preconditions.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.privacy_policy_bt) {
            Context context = this;
            Preconditions.checkNotNullParameter(context, "context");
            intent = new Intent(context, PrivacyPolicyActivity.class);
        } else if (id != R.id.terms_of_service_bt) {
            return;
        } else {
            Context context2 = this;
            Preconditions.checkNotNullParameter(context2, "context");
            intent = new Intent(context2, TermsOfServiceActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLegalDocsChooserBinding binding = (ActivityLegalDocsChooserBinding) this.viewBindingDelegate.bind(this, PROPERTIES[0]);
        // Only these two views get this listener.
        CoreUtilsKt.setClickListeners(this, binding.privacyPolicyBt, binding.termsOfServiceBt);
    }
}
