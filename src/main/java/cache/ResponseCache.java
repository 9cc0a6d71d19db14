package cache;

import app.provider.DaoFactoryProvider;

/** The app's stored state, read DAO by DAO: what ProtectionSyncer and the core component hand on. */
public interface ResponseCache extends DaoFactoryProvider {
}
