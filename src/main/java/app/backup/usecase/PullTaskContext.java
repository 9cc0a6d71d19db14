/*
 * Gathers the image and file pull managers, a LocalStore and a logger into one object whose fields
 * are final and non-null once built.
 */
package app.backup.usecase;

import app.data.repo.LocalStore;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import pull.FilesPullManager;
import pull.ImagesPullManager;

/**
 * Collaborator holder for the pull use cases.
 */
public final class PullTaskContext {
  public final ImagesPullManager imagePullManager;
  public final FilesPullManager filePullManager;
  public final LocalStore dbRepository;
  public final Logger logger;

  public PullTaskContext(
    ImagesPullManager imagePullManager,
    FilesPullManager filePullManager,
    LocalStore dbRepository,
    Logger logger) {
    // The checks run before any field is assigned, so a null argument throws and no object is
    // created.
    Intrinsics.checkNotNullParameter(imagePullManager, "imagePullManager");
    Intrinsics.checkNotNullParameter(filePullManager, "filePullManager");
    Intrinsics.checkNotNullParameter(dbRepository, "dbRepository");
    Intrinsics.checkNotNullParameter(logger, "logger");
    this.imagePullManager = imagePullManager;
    this.filePullManager = filePullManager;
    this.dbRepository = dbRepository;
    this.logger = logger;
  }
}
