/*
 * Builds the ActivityLoginBinding for an activity by looking up ten required child views in its
 * content view, in a fixed order. Each lookup is nested inside the success of the one before. The
 * first view that is not found stops the chain and causes a NullPointerException that names that
 * view's resource. LoginActivity passes this factory to CoroutineUtilsKt.viewModelFactory to
 * create its viewBindingDelegate, so the lookup runs when the binding is first requested.
 */
package com.norravex.login.presentation.ui;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import backupandroid.trustboxbackup.com.R;

import app.util2.Preconditions;

import callbacks.BindingFunction;

import app.ext.CoroutineUtilsKt;

import androidx.viewbinding.ViewBindings;

import databinding.ActivityLoginBinding;

public final class LoginActivity$ViewBindingFactory extends Lambda implements BindingFunction {

    @Override
    public Object bindViewBinding(Object activity) {
        ComponentActivity componentActivity = (ComponentActivity) activity;

        Preconditions.checkNotNullParameter(componentActivity, "activity");

        View root = CoroutineUtilsKt.getContentView(componentActivity);
        // Holds the ID of the view being looked up, so that after a failed lookup it names the
        // view that was missing.
        int id;

        // Each ID is stored before its lookup. For example, if _loginLogo, _version and cantLogin
        // are found but loginButton is not, id holds R.id.loginButton when control falls out of
        // the nested checks.
        id = R.id._loginLogo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id._loginLogo);

        if (imageView != null) {
            id = R.id._version;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id._version);

            if (textView != null) {
                id = R.id.cantLogin;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.cantLogin);

                if (textView2 != null) {
                    id = R.id.loginButton;
                    Button button = (Button) ViewBindings.findChildViewById(root, R.id.loginButton);

                    if (button != null) {
                        id = R.id.password;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.password);

                        if (textInputEditText != null) {
                            id = R.id.password_layout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.password_layout);

                            if (textInputLayout != null) {
                                id = R.id.progress_indicator;
                                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(root, R.id.progress_indicator);

                                if (circularProgressIndicator != null) {
                                    id = R.id.username;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.username);

                                    if (textInputEditText2 != null) {
                                        id = R.id.username_layout;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.username_layout);

                                        if (textInputLayout2 != null) {
                                            id = R.id.version;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.version);

                                            if (textView3 != null) {
                                                // Reached only when all ten views were found. The
                                                // root itself is cast to ConstraintLayout, so a
                                                // content view of any other type throws
                                                // ClassCastException here.
                                                return new ActivityLoginBinding((ConstraintLayout) root, imageView, textView, textView2, button, textInputEditText, textInputLayout, circularProgressIndicator, textInputEditText2, textInputLayout2, textView3);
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

        // The resource name turns the numeric ID into a readable name for the error message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The value 1 passed to super is the arity of this lambda: it takes one argument, the
     * activity.
     */
    public LoginActivity$ViewBindingFactory() {
        super(1);
    }
}
