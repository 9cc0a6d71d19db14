package app.di;

import di.AppComponent;

/** Implemented by the Application, which owns the app component. */
public interface ComponentProvider {
    /**
     * The app component that the Application owns and hands out.
     */
    AppComponent getAppComponent();
}
