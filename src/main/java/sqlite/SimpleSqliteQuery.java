package sqlite;

import app.lock.support.AppLockCompanion;

import androidx.room.t_2;

public final class SimpleSqliteQuery implements SqliteQuery {

    public final String sql;

    public SimpleSqliteQuery(String query) {
        AppLockCompanion.checkParameterNotNull(query, "query");
        this.sql = query;
    }

    /**
     * Nothing is bound, so the SQL must be complete without any placeholders.
     */
    @Override // sqlite.SqliteQuery
    public final void bindTo(t_2 statement) {
    }

    @Override // sqlite.SqliteQuery
    public final String getSql() {
        return this.sql;
    }
}
