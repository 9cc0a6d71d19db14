package app.backup.model

/** How many chunks the chunk stream has handed over so far. */
class ChunkCounter {
    /**
     * A plain var with no locking; a new counter starts at 0.
     */
    var count: Int = 0
}
