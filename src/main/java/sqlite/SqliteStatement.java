/*
 * Extends SqliteProgram with two execution calls: executeInsert returns a long and
 * executeUpdateDelete returns an int.
 */
package sqlite;

public interface SqliteStatement extends SqliteProgram {
    long executeInsert();

    int executeUpdateDelete();
}
