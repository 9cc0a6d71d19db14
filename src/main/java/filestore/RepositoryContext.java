/*
 * Bundles a files repository and a logger into one immutable holder, and the constructor throws on
 * a null argument for either before any field is set.
 */
package filestore;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import repository.FilesRepository;

public final class RepositoryContext {

    public RepositoryContext(FilesRepository filesRepository, Logger logger) {
        Intrinsics.checkNotNullParameter(filesRepository, "filesRepository");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.filesRepository = filesRepository;
        this.logger = logger;
    }

    public final FilesRepository filesRepository;
    public final Logger logger;
}
