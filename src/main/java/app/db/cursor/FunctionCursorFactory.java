/*
 * Lets a SQLiteDatabase create its cursors through a CursorFunction: every cursor request passes
 * the database, driver, edit table and query unchanged to the stored function and returns its
 * result.
 */
package app.db.cursor;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import functions.CursorFunction;

public final class FunctionCursorFactory implements SQLiteDatabase.CursorFactory {
    /**
     * Set once in the constructor and read on every cursor request.
     */
    public final CursorFunction function;

    public FunctionCursorFactory(CursorCallback function) {
        this.function = function;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query)
    {
        CursorFunction function = this.function;
        return function.create(database, driver, editTable, query);
    }
}
