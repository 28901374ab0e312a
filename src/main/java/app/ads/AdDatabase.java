/*
 * Runs one SQL statement on the database through execSQL and returns nothing.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

public class AdDatabase {

    public static void execStatement(SQLiteDatabase db, String statement) {
        db.execSQL(statement);
    }
}
