package app.provider;

/** Hands out the database's DAOs by their interface. */
public interface DaoFactoryProvider {
    <T> T get(Class<T> daoClass);
}
