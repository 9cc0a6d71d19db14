/*
 * Builds the app's dependency injection graph in onCreate and hands it to the rest of the app.
 * onCreate creates the dependency and database components, then a CoreComponent on top of the
 * dependency component, then an AppComponentImpl from the core component and an AppModule built
 * from both. getAppComponent returns that graph, and getServiceComponent fetches a service
 * component from its provider. Both getters throw if called before onCreate has assigned
 * appComponent.
 */
package com.pritato.icb;

import app.backup2.BackupApplication;
import app.util2.Preconditions;

import di.AppComponent;
import core.AppComponentOwner;
import core.CoreComponent;

import component2.AppComponentImpl;
import di.ApplicationComponent;

import service.ServiceComponent;
import service.ServiceComponentOwner;

import appmodule.AppModule;

import androidx.work.Configuration;

import dependency.DependencyComponent;

import dependencydb.DependencyDbComponent;

public final class IcbApplication extends BackupApplication implements AppComponentOwner, ServiceComponentOwner,
        Configuration.Provider {
    /**
     * Stays null until onCreate runs; the getters check it instead of returning null.
     */
    public ApplicationComponent appComponent;

    @Override
    public AppComponent getAppComponent() {
        ApplicationComponent appComponent = this.appComponent;
        if (appComponent != null) {
            return appComponent;
        }
        Preconditions.throwUninitializedPropertyAccessException("appComponent");
        throw null;
    }

    @Override
    public ServiceComponent getServiceComponent() {
        ApplicationComponent appComponent = this.appComponent;
        if (appComponent != null) {
            // The cast means appComponent must be an AppComponentImpl, whose serviceProvider
            // supplies the component.
            return ((AppComponentImpl) appComponent).serviceProvider.get();
        }
        Preconditions.throwUninitializedPropertyAccessException("appComponent");
        throw null;
    }

    /** WorkManager starts on its first use with this configuration (the backup and rescan workers). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // No options are set, so the builder's defaults apply.
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Preconditions.checkNotNullParameter(this, "<this>");
        DependencyComponent dependencyComponent = new DependencyComponent(this, null);
        Preconditions.checkNotNullParameter(this, "<this>");
        DependencyDbComponent dependencyDbComponent = new DependencyDbComponent(this, null);
        Preconditions.checkNotNullParameter(dependencyComponent, "dependencyComponent");
        // The core component is built from the dependency component alone; only AppModule also
        // receives the database component.
        CoreComponent coreComponent = new CoreComponent(dependencyComponent, null);
        Preconditions.checkNotNullParameter(dependencyComponent, "dependencyComponent");
        Preconditions.checkNotNullParameter(dependencyDbComponent, "dependencyDbComponent");
        this.appComponent = new AppComponentImpl(coreComponent, new AppModule(dependencyComponent, dependencyDbComponent, null), null);
    }
}
