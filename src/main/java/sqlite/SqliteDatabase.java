/*
 * Declares a closeable database handle with transaction begin, success marking and end, compiled
 * statements, raw SQL execution, open and logging state checks, and cursor queries with or without
 * a CancellationSignal.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    SqliteStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    boolean inTransaction();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(SqliteQuery query);

    Cursor query(SqliteQuery query, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();
}
