/*
 * Each call opens one screen from the given Context; the login observer uses the last three.
 */
package routing;

import android.content.Context;

/** Opens the app's top-level screens. */
public interface Navigator {
    void openLogin(Context context);

    void openTermsOfService(Context context);

    void openPrivacyPolicy(Context context);

    void openMain(Context context);
}
