/*
 * Carries what an OpenHelperFactory needs to build an OpenHelper. It holds the context, database
 * name and open-helper callback, plus the write-ahead logging and multi-instance flags.
 */
package sqlite;

import android.content.Context;

import app.lock.support.PlatformHelper;

public final class SqliteConfig {

    public final Context context;

    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback;

    public final String databaseName;
    public final boolean multiInstance;
    public final boolean walEnabled;

    public SqliteConfig(Context context, String databaseName, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback, boolean walEnabled, boolean multiInstance) {
        // Only the context is checked, so databaseName and callback are stored even when null.
        PlatformHelper.checkParameterNotNull(context, "context");
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.walEnabled = walEnabled;
        this.multiInstance = multiInstance;
    }
}
