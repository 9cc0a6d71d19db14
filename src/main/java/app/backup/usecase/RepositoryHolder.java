package app.backup.usecase;

import app.data.repo.LocalStore;

import app.util2.x1_2;

/**
 * Holds the database repository.
 */
public final class RepositoryHolder {
  public final LocalStore dbRepository;

  /**
   * Rejects a null repository right away.
   */
  public RepositoryHolder(LocalStore dbRepository) {
    x1_2.g(dbRepository, "dbRepository");
    this.dbRepository = dbRepository;
  }
}
