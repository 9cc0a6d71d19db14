package logging

/**
 * The backup run's log: the app's console and backup-file log ([app.logger.Logger]) under the
 * names the run's classes call.
 */
interface Logger : app.logger.Logger, app.log.FormattedLog {
    fun log(message: String) = logMessage(message)

    /**
     * The tagged two-argument log goes to debug, not info, with no format arguments.
     */
    fun log(tag: String, message: String) = debug(tag, message, *emptyArray<Any>())

    /**
     * e and error without a throwable are logged as plain messages, not as errors.
     */
    fun e(message: String) = logMessage(message)

    fun e(throwable: Throwable, message: String) = logError(throwable, message)

    fun error(throwable: Throwable, message: String) = logError(throwable, message)

    fun error(message: String) = logMessage(message)

    /**
     * Untagged debug and info messages go under the BACKUP tag.
     */
    fun debug(message: String) = debug(TAG, message)

    fun debug(tag: String, message: String) = debug(tag, message, *emptyArray<Any>())

    fun info(message: String) = info(TAG, message, *emptyArray<Any>())

    override fun infoWithArgs(tag: String, format: String, vararg args: Any?) = info(tag, format, *args)

    /**
     * Warnings are logged at info level.
     */
    override fun warnWithArgs(tag: String, format: String, vararg args: Any?) = info(tag, format, *args)

    override fun errorWithTag(tag: String, throwable: Throwable, format: String, vararg args: Any?) =
        error(tag, throwable, format, *args)

    /** A backup run starts. */
    fun start() = backupStarted()

    /** A backup run ends. */
    fun stop() = backupCompleted()

    fun logChunkInfo(size: Long) = appendSize(size)

    fun logSize(size: String?) = uploaded(size)

    fun logValid() = valid()

    fun logInvalid() = notValid()

    fun logProtected(name: String) = protect(name)

    fun logProtectedByHash(name: String) = protectByHash(name)

    /** Every chunk of a file was delivered. */
    fun onSuccess() = success()

    /** A chunk of a file was not delivered. */
    fun onFailure() = chunkNotDelivered()

    /**
     * flush and reset record the same events as onSuccess and onFailure.
     */
    fun flush() = success()

    fun reset() = chunkNotDelivered()

    companion object {
        const val TAG = "BACKUP"
    }
}

/** The run's log written through the app's logger. */
class RunLogger(private val delegate: app.logger.Logger) : Logger, app.logger.Logger by delegate
