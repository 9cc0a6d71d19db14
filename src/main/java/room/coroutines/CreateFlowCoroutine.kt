package room.coroutines

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * Flow body that listens to the given tables and runs the given [callable] initially and on
 * every invalidation, emitting each result to the collector.
 *
 * @param inTransaction Runs the queries on the transaction dispatcher instead of the query dispatcher.
 * @param database The database to listen for tables invalidations.
 * @param tableNames The names of the tables to listen to so that we can re-query.
 * @param callable Callable to run, on changes of any table from [tableNames].
 */
internal class CreateFlowCoroutine(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val tableNames: Array<String>,
    private val callable: Callable<Any?>,
) {
    suspend fun run(producer: FlowCollector<Any?>) = coroutineScope {
        // Observer channel receives signals from the invalidation tracker to emit queries.
        val observerChannel = Channel<Unit>(Channel.CONFLATED)
        val observer = TableObserver(tableNames, observerChannel)
        // Initial signal to perform the query.
        observerChannel.trySend(Unit) // Safe in CONFLATED channel.
        val queryContext: CoroutineDispatcher =
            if (inTransaction) {
                // The dispatcher is cached on the database, so all flows share one dispatcher per
                // executor.
                database.backingFieldMap.getOrPut("TransactionDispatcher") {
                    database.transactionExecutor.asCoroutineDispatcher()
                } as CoroutineDispatcher
            } else {
                database.backingFieldMap.getOrPut("QueryDispatcher") {
                    database.queryExecutor.asCoroutineDispatcher()
                } as CoroutineDispatcher
            }

        // Rendezvous means the next query waits until the collector takes the previous value;
        // invalidations during that wait merge into one pending signal.
        val queryChannel = Channel<Any?>(Channel.RENDEZVOUS)
        launch(queryContext) {
            // Registered inside the query coroutine so the finally block always unregisters when
            // the collector stops and the loop is cancelled.
            database.invalidationTracker.addObserver(observer)
            try {
                for (signal in observerChannel) {
                    val value = callable.call()
                    queryChannel.send(value)
                }
            } finally {
                database.invalidationTracker.removeObserver(observer)
            }
        }
        // The loop never ends by itself, so this returns only when collection is cancelled.
        producer.emitAll(queryChannel)
    }

    private class TableObserver(
        tables: Array<String>,
        private val channel: Channel<Unit>
    ) : InvalidationTracker.Observer(tables) {

        /**
         * The changed table names are ignored; any change to a watched table triggers one requery.
         */
        override fun onInvalidated(tables: Set<String>) {
            channel.trySend(Unit) // Safe in a CONFLATED channel
        }
    }
}
