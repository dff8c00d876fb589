/*
 * Gives a writable SqliteDatabase and toggles write-ahead logging, and is closed through
 * Closeable.
 */
package sqlite;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SqliteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
