package providers;

import java.util.Objects;

import javax.inject.Provider;

import auth.credential.CredentialProvider;

import di.AppComponent;

/**
 * Gives out the app component's credentialProvider: the stored user credential (user name, password, backup host).
 */
public class ComponentStorageProvider implements Provider<CredentialProvider> {
    public final AppComponent component;

    public ComponentStorageProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public CredentialProvider get() {
        // Nothing is cached: every get asks the component again, and a null credential provider
        // throws NullPointerException.
        return Objects.requireNonNull(component.credentialProvider(), "Cannot return null from a non-@Nullable component method");
    }
}
