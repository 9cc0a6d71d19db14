package backup.protect

import app.data.repo.LocalStore
import logging.Logger

/** What a by-hash reply needs, for files and photos alike: the log and the rows to mark. */
class ProtectByHashContext(
    val logger: Logger,
    val dbRepository: LocalStore,
)
