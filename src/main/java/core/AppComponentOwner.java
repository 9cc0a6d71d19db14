package core;

import app.di.ComponentProvider;

/** The Application's side of ComponentProvider. */
public interface AppComponentOwner extends ComponentProvider {
}
