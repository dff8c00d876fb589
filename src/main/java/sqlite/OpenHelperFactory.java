/*
 * Builds an OpenHelper from the context, name, callback and flags held in a SqliteConfig.
 */
package sqlite;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(SqliteConfig config);
}
