/*
 * Injection provider that forwards the AppComponent's Android Resources on every get; the
 * component is asked anew on each call, and a null result is rejected with a NullPointerException.
 */
package app.provider2;

import android.content.res.Resources;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

public final class ResourcesProvider implements Provider {
    public final AppComponent component;

    public ResourcesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        Resources resources = appComponent.resources();
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
        return resources;
    }
}
