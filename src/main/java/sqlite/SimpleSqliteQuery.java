/*
 * Wraps one fixed SQL string as a SqliteQuery that carries no bound arguments.
 */
package sqlite;

import app.lock.support.PlatformHelper;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class SimpleSqliteQuery implements SqliteQuery {

    public final String sql;

    public SimpleSqliteQuery(String query) {
        // A null query fails here rather than when the SQL is later run.
        PlatformHelper.checkParameterNotNull(query, "query");
        this.sql = query;
    }

    /**
     * Binds nothing to the statement, so every value must already be in the SQL text.
     */
    @Override
    public final void bindTo(SupportSQLiteProgram statement) {
    }

    @Override
    public final String getSql() {
        return this.sql;
    }
}
