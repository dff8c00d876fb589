/*
 * Binds blob, long, null and string values to a compiled program's parameters. Only bindBlob takes
 * the value before the index.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindBlob(byte[] value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
