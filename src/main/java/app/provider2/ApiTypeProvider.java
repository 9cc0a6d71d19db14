package app.provider2;

import di.AppComponent;

import java.util.Objects;

import logging.Logger;

import oa.a_2;

/**
 * Despite the name, this supplies the component's Logger; a null result throws.
 */
public final class ApiTypeProvider implements a_2 {
    public final AppComponent component;

    public ApiTypeProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        Logger logger = appComponent.getLogger();
        Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable component method");
        return logger;
    }
}
