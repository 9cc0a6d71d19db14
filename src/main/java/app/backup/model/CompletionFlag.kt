package app.backup.model

/** Set once the encrypted archive is fully written. */
class CompletionFlag {
    /**
     * A plain var with no locking or volatile; it starts false.
     */
    var done: Boolean = false
}
