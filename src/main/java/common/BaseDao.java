package common;

/**
 * Bulk writes shared by the DAOs; each call runs in one transaction.
 */
public interface BaseDao<T> {
    void insertEntries(T[] entities);

    void updateEntries(T[] entities);
}
