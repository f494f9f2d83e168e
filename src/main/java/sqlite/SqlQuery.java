package sqlite;

import app.db.cursor.ProgramWrapper;

/**
 * An SQL statement with its arguments, which it binds into a compiled program.
 */
public final class SqlQuery {
    public final String sql;
    public final Object[] args;

    public SqlQuery(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    /**
     * Binds args[i] to parameter i + 1 by its type: null, byte[], Float or Double, Long, Integer,
     * Short or Byte, Boolean (1 or 0), String. Any other type throws IllegalArgumentException.
     */
    public void bindTo(ProgramWrapper program) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                program.bindLong(index, (Boolean) arg ? 1 : 0);
            } else if (arg instanceof String) {
                program.bindString(index, (String) arg);
            } else {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + ". Supported types: null, byte[], float, double, long, int, short, byte, boolean, String");
            }
        }
    }
}
