/*
 * Gives query arguments one small set of bind methods over a SQLiteProgram; CursorCallback wraps
 * the compiled query in one before making its cursor.
 */
package app.db.cursor;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds arguments, by 1-based index, into the compiled statement or query it wraps.
 */
public final class ProgramWrapper {
    /**
     * Each bind method forwards to this program with index and value unchanged; nothing is checked
     * or converted here.
     */
    public final SQLiteProgram program;

    public ProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }
}
