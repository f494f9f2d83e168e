package app.db.cursor;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import functions.CursorFunction;
import sqlite.SqlQuery;

/**
 * The cursor function handed to FunctionCursorFactory for one SqlQuery: it binds
 * the query's arguments, then makes the cursor.
 */
public final class CursorCallback implements CursorFunction {
    public final SqlQuery query;

    public CursorCallback(SqlQuery query) {
        this.query = query;
    }

    @Override
    public Cursor create(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery compiled) {
        query.bindTo(new ProgramWrapper(compiled));
        return new SQLiteCursor(driver, editTable, compiled);
    }
}
