/*
 * Supplies resources and the string, message, dialog and image providers behind
 * ProtectFileContext. Resources and strings are read from the dependency component on each call.
 * The message, dialog and image providers are single empty implementations, created with the
 * module and returned every time.
 */
package appmodule;

import android.content.res.Resources;

import component.ProtectFileContext;
import dependency.DependencyComponent;
import dependencydb.DependencyDbComponent;
import dialogs.DialogProvider;
import images.ImageProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import messages.MessageProvider;
import strings.StringProvider;

/** The app module: resources and strings from the dependency component. */
public final class AppModule implements ProtectFileContext {
    /**
     * Its context gives the resources and its string provider gives the strings; both are read on
     * every call.
     */
    public final DependencyComponent dependencyComponent;
    public final DependencyDbComponent dependencyDbComponent;
    private final MessageProvider messageProvider = new MessageProvider() {
    };
    private final DialogProvider dialogProvider = new DialogProvider() {
    };
    private final ImageProvider imageProvider = new ImageProvider() {
    };

    public AppModule(DependencyComponent dependencyComponent, DependencyDbComponent dependencyDbComponent, DefaultConstructorMarker marker) {
        this.dependencyComponent = dependencyComponent;
        this.dependencyDbComponent = dependencyDbComponent;
    }

    @Override
    public Resources resources() {
        // Reads the resources from the stored context on each call instead of caching them.
        return dependencyComponent.context.getResources();
    }

    @Override
    public MessageProvider messageProvider() {
        return messageProvider;
    }

    @Override
    public DialogProvider dialogProvider() {
        return dialogProvider;
    }

    @Override
    public ImageProvider imageProvider() {
        return imageProvider;
    }

    @Override
    public StringProvider stringProvider() {
        // Asks the provider on every call, so whether the same instance comes back depends on how
        // that provider is bound.
        return dependencyComponent.stringProviderProvider.get();
    }
}
