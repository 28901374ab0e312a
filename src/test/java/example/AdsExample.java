/*
 * Runs the library from a test: sends two transactions to an ad listener binder, encodes and
 * parses a message, then creates a table, inserts a row through a bound query and reads it back,
 * printing each outcome.
 */
package example;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import app.ads.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A short caller of the library: an ad listener binder, a message, an SQL query. Run it with
 * {@code mvn -q test -Dtest=AdsExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    @Test
    public void run() throws Exception {
        AdListenerStub listener = new AdListenerStub() {
            public void onAdClosed() { }
            public void onAdFailedToLoad() { }
            public void onAdFailedToLoad(int errorCode) { System.out.println("ad failed to load: " + errorCode); }
            public void onAdOpened() { }
            public void onAdClicked() { }
            public void onAppEvent(AdEventInfo event) { }
            public void onAdLoaded() { System.out.println("ad loaded"); }
            public void onAdLeftApplication() { }
        };
        for (int code : new int[] {2, 5}) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdListener");
            // Code 2 reads this int and prints ad failed to load: 3; the reply parcels are never
            // read.
            data.writeInt(3);
            listener.transact(code, data, Parcel.obtain(), 0);
        }

        LiteMessageBuilder builder = LiteMessage.newBuilder();
        LiteMessage.setFlags(builder.instance, 5);
        ByteString bytes = builder.build().toByteString();
        System.out.println("message of " + bytes.size() + " bytes, flags " + LiteMessage.parseFrom(bytes, null).getFlags());

        SQLiteDatabase db = SQLiteDatabase.create(null);
        new MultiTypeHolder(new AdDatabase(), "CREATE TABLE ads (name)").applyMigration(db);
        MultiTypeHolder insert = new MultiTypeHolder("INSERT INTO ads VALUES (?)", new Object[] {"banner"});
        // The SQL is compiled before its single argument is bound into the statement.
        android.database.sqlite.SQLiteStatement statement = db.compileStatement(insert.getSql());
        insert.bindArguments(new sqliteimpl.FrameworkProgram(statement));
        // The first insert into a new table gets row id 1, and stringForQuery returns the first
        // column of the first row, banner.
        System.out.println("row " + statement.executeInsert() + " holds "
                + android.database.DatabaseUtils.stringForQuery(db, "SELECT name FROM ads", null));
        db.close();
    }
}
