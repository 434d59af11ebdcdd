/*
 * Keeps buffered pings in a SQLite table of query id, url and state. flush sends every url whose
 * state is 1 and then deletes those rows.
 */
package app.task;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.android.gms.ads.internal.util.client.zzr;

public class PingStore extends SQLiteOpenHelper {
    public PingStore(Context context) {
        super(context, "pings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key, so identical rows can be stored more than once.
        db.execSQL("CREATE TABLE offline_buffered_pings (gws_query_id TEXT, url TEXT, event_state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from, int to) {
    }

    // Pings the rows marked event_state 1, then removes them.
    public static void flush(SQLiteDatabase db, zzr pinger) {
        String[] marked = {"1"};
        try (Cursor c = db.query("offline_buffered_pings", new String[] {"url"}, "event_state = ?", marked, null, null, null)) {
            while (c.moveToNext()) {
                // If this call throws, the delete below never runs, so all marked rows stay for a
                // later flush.
                pinger.zza(c.getString(0));
            }
        }
        // Runs only after the cursor is closed, and uses the same "1" argument, so it removes rows
        // by the same filter as the query.
        db.delete("offline_buffered_pings", "event_state = ?", marked);
    }
}
