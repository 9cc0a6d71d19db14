/*
 * Supplies Navigator instances for injection: get() builds a new ActivityNavigator on every call,
 * and Holder keeps one shared provider.
 */
package app.navigation;

import javax.inject.Provider;

public final class NavigatorProvider implements Provider {

    public static final class Holder {
        public static final NavigatorProvider instance = new NavigatorProvider();
    }

    @Override
    public Object get() {
        return new ActivityNavigator();
    }
}
