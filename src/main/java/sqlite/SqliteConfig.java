package sqlite;

import android.content.Context;

import app.lock.support.AppLockCompanion;

public final class SqliteConfig {

    public final Context context;

    public final database.DatabaseCallback callback;

    public final String databaseName;
    public final boolean multiInstance;
    public final boolean walEnabled;

    /**
     * Only the context is checked for null. The name and callback are stored as given and may be
     * null.
     */
    public SqliteConfig(Context context, String databaseName, database.DatabaseCallback callback, boolean walEnabled, boolean multiInstance) {
        AppLockCompanion.checkParameterNotNull(context, "context");
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.walEnabled = walEnabled;
        this.multiInstance = multiInstance;
    }
}
