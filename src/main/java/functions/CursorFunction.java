/*
 * A single method that a cursor factory calls with the database, driver, edit table and compiled
 * query, which returns the cursor to use.
 */
package functions;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Makes the cursor for a compiled query.
 */
public interface CursorFunction {
    Cursor create(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query);
}
