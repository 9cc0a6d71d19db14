package service;

import app.launcher.LauncherProvider;
import app.launcher.LauncherProviderOwner;

/** Implemented by the Application; its service component is the launcher. */
public interface ServiceComponentOwner extends LauncherProviderOwner {
    ServiceComponent getServiceComponent();

    /**
     * The launcher is the service component itself, so implementers only supply
     * getServiceComponent.
     */
    @Override
    default LauncherProvider getLauncherProvider() {
        return getServiceComponent();
    }
}
