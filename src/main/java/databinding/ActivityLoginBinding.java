package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.DialogLegalDocsBinding;

/**
 * Binding of activity_login. It is a DialogLegalDocsBinding built from the same eleven views in the
 * same order, so the login button's click listener reads these views under that class's names.
 * The logo and the two version texts are not kept.
 */
public final class ActivityLoginBinding extends DialogLegalDocsBinding {
    public final ConstraintLayout rootView;
    public final TextView cantLogin;
    public final Button loginButton;
    public final TextInputEditText password;
    public final TextInputEditText username;
    public final TextInputLayout usernameLayout;

    public ActivityLoginBinding(ConstraintLayout rootView, ImageView loginLogo, TextView versionLabel,
            TextView cantLogin, Button loginButton, TextInputEditText password,
            TextInputLayout passwordLayout, CircularProgressIndicator progressIndicator,
            TextInputEditText username, TextInputLayout usernameLayout, TextView version) {
        // Keep this argument order. The listener reads the views by DialogLegalDocsBinding's
        // positions, so swapping two arguments of the same type would rebind them without error.
        super(rootView, loginLogo, versionLabel, cantLogin, loginButton, password, passwordLayout,
                progressIndicator, username, usernameLayout, version);
        // passwordLayout and progressIndicator go only to super. This class keeps no field for
        // them.
        this.rootView = rootView;
        this.cantLogin = cantLogin;
        this.loginButton = loginButton;
        this.password = password;
        this.username = username;
        this.usernameLayout = usernameLayout;
    }
}
