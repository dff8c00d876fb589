/*
 * Pairs SQL text with a bindTo step that supplies its arguments to a SupportSQLiteProgram.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqliteQuery {
    void bindTo(SupportSQLiteProgram statement);

    String getSql();
}
