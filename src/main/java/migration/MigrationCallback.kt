package migration

import sqlite.SqliteDatabase

/** Runs after a database migration. */
interface MigrationCallback {
    fun onPostMigrate(db: SqliteDatabase?)
}
