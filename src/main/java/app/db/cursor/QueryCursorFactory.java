/*
 * Creates a plain SQLiteCursor for each database query, but first binds the stored SqlQuery's
 * arguments to the compiled SQLiteQuery through a ProgramWrapper.
 */
package app.db.cursor;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import sqlite.SqlQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SqlQuery query;

    public QueryCursorFactory(SqlQuery query) {
        this.query = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db,
                            SQLiteCursorDriver masterQuery,
                            String editTable, SQLiteQuery query) {
        SqlQuery supportQuery = this.query;

        // binds the query's arguments before the cursor is created
        supportQuery.bindTo(new ProgramWrapper(query));

        // Uses the same SQLiteQuery that was just bound, so the bound values reach the cursor;
        // editTable passes through unchanged.
        return new SQLiteCursor(masterQuery, editTable, query);
    }

}
