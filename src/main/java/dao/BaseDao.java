package dao;

/**
 * Marks a DAO bound to one entity type; the status and delete DAOs declare their own queries.
 */
public interface BaseDao<T> {
}
