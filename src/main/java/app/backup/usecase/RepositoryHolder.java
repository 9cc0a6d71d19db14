/*
 * Wraps one LocalStore; the Kotlin null check throws before assignment if the argument is null.
 */
package app.backup.usecase;

import app.data.repo.LocalStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the database repository.
 */
public final class RepositoryHolder {
  public final LocalStore dbRepository;

  public RepositoryHolder(LocalStore dbRepository) {
    Intrinsics.checkNotNullParameter(dbRepository, "dbRepository");
    this.dbRepository = dbRepository;
  }
}
