package sqlite;

import androidx.room.t_2;

/**
 * The text from getSql pairs with bindTo, which fills that SQL's parameters.
 */
public interface SqliteQuery {
    void bindTo(t_2 statement);

    String getSql();
}
