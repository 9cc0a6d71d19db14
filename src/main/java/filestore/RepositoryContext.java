package filestore;

import logging.Logger;
import app.util2.x1_2;
import repository.FilesRepository;

/**
 * Holds the repository and logger shared by file-store code; both are checked through x1_2.g
 * before assignment.
 */
public final class RepositoryContext {

    public RepositoryContext(FilesRepository filesRepository, Logger logger) {
        x1_2.g(filesRepository, "filesRepository");
        x1_2.g(logger, "logger");
        this.filesRepository = filesRepository;
        this.logger = logger;
    }

    public final FilesRepository filesRepository;
    public final Logger logger;
}
