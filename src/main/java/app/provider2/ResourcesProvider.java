package app.provider2;

import android.content.res.Resources;

import di.AppComponent;

import java.util.Objects;

import oa.a_2;

/**
 * Supplies the component's Android Resources and throws if the component returns null.
 */
public final class ResourcesProvider implements a_2 {
    public final AppComponent component;

    public ResourcesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        Resources resources = appComponent.getResources();
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
        return resources;
    }
}
