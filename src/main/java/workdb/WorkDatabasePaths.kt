/*
 * Holds a log tag and the suffixes of the journal, shared-memory and write-ahead-log files that
 * SQLite keeps beside a database.
 */
package workdb

object WorkDatabasePaths {
    const val TAG = "WrkDbPathHelper"
    val DATABASE_EXTRA_FILES = arrayOf("-journal", "-shm", "-wal")
}
