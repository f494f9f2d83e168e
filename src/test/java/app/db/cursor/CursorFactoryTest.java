/*
 * Checks, against an in-memory SQLite database, that QueryCursorFactory, and FunctionCursorFactory
 * over a CursorCallback, bind a SqlQuery's arguments into the statement they compile. It also
 * checks that an argument of an unsupported type makes the query fail.
 */
package app.db.cursor;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sqlite.SqlQuery;

@RunWith(RobolectricTestRunner.class)
public class CursorFactoryTest {
    /**
     * Joins column 0 of every row and closes the cursor, so each query reduces to a string such as
     * "b".
     */
    static String names(Cursor c) {
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) s.append(c.getString(0));
        c.close();
        return s.toString();
    }

    @Test
    public void factoriesBindTheQueryArguments() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (name TEXT, n INTEGER, x REAL, b BLOB)");
        db.execSQL("INSERT INTO t VALUES ('a', 1, 0.5, x'01'), ('b', 2, 1.5, NULL), ('c', 2, 1.5, x'02')");
        String sql = "SELECT name FROM t WHERE n = ? AND x = ? AND name >= ? AND b IS ?";
        // Only row b has n 2, x 1.5, name at least "b" and a NULL blob. Row c fails on its blob
        // x'02', because the null argument is bound as SQL NULL for IS.
        SqlQuery q = new SqlQuery(sql, 2, 1.5, "b", null);
        assertEquals("b", names(db.rawQueryWithFactory(new QueryCursorFactory(q), sql, null, null)));

        sql = "SELECT name FROM t WHERE b = ? AND n = ?";
        // The byte[] {2} is bound as a blob equal to x'02', and 2L as a long, so only row c
        // matches.
        q = new SqlQuery(sql, new byte[] {2}, 2L);
        assertEquals("c", names(db.rawQueryWithFactory(new FunctionCursorFactory(new CursorCallback(q)), sql, null, null)));

        // new Object() is none of the types bindTo accepts, so building the cursor throws
        // IllegalArgumentException.
        SqlQuery bad = new SqlQuery(sql, new Object(), 1);
        assertThrows(IllegalArgumentException.class, () -> db.rawQueryWithFactory(new QueryCursorFactory(bad), "SELECT ?, ?", null, null));
        db.close();
    }
}
