/*
 * Adapts a platform SQLiteProgram, such as a compiled statement, to SqlProgram through a public
 * final delegate field.
 */
package sqliteimpl;

import android.database.sqlite.SQLiteProgram;

import sqlite.SqlProgram;

public final class FrameworkProgram implements SqlProgram {

    public final SQLiteProgram delegate;

    public FrameworkProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
