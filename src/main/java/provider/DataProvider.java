package provider;

import app.provider.DaoFactoryProvider;

/** The app's stored data, DAO by DAO, as the settings screens' component hands it on. */
public interface DataProvider extends DaoFactoryProvider {
}
