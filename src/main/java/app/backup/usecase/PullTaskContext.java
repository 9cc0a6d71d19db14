package app.backup.usecase;

import app.data.repo.LocalStore;

import logging.Logger;

import app.util2.x1_2;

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

  /**
   * Each collaborator is checked for null before any field is set, so a bad argument fails before
   * construction finishes.
   */
  public PullTaskContext(
    ImagesPullManager imagePullManager,
    FilesPullManager filePullManager,
    LocalStore dbRepository,
    Logger logger) {
    x1_2.g(imagePullManager, "imagePullManager");
    x1_2.g(filePullManager, "filePullManager");
    x1_2.g(dbRepository, "dbRepository");
    x1_2.g(logger, "logger");
    this.imagePullManager = imagePullManager;
    this.filePullManager = filePullManager;
    this.dbRepository = dbRepository;
    this.logger = logger;
  }
}
