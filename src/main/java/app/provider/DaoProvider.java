package app.provider;

import androidx.room.Dao;

/** Hands out a DAO of the database by its class. */
public interface DaoProvider {
    <T extends Dao> T getDao(Class<T> key);
}
