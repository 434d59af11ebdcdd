/*
 * Stores favourite songs in one SQLite table whose composite primary key is title plus url, so
 * each pair is kept once. Add, remove and lookup all match on both columns, and the list returns
 * every pair as a two-element array. Each call gets its database from the helper, which keeps the
 * opened database for reuse.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved favourites, one row per song, keyed by title and URL together.
 */
public final class FavouritesDb extends SQLiteOpenHelper {

    public FavouritesDb(Context context) {
        // Schema version 1. Because onUpgrade is empty, raising this number runs no migration.
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourites (title TEXT NOT NULL, url TEXT NOT NULL, PRIMARY KEY (title, url))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFavourite(String title, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        // CONFLICT_IGNORE makes adding a title and url that already exist a no-op instead of an
        // error.
        getWritableDatabase().insertWithOnConflict("favourites", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavourite(String title, String url) {
        getWritableDatabase().delete("favourites", "title = ? AND url = ?", new String[]{title, url});
    }

    public boolean isFavourite(String title, String url) {
        // Selects a constant because only existence matters. moveToFirst is false on an empty
        // result, so no match gives false.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM favourites WHERE title = ? AND url = ?", new String[]{title, url})) {
            return cursor.moveToFirst();
        }
    }

    /** Each entry is {title, url}, in the order they were saved. */
    public List<String[]> listFavourites() {
        List<String[]> list = new ArrayList<>();
        // Rows come back in rowid order. try-with-resources closes the cursor before the list is
        // returned.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT title, url FROM favourites ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                list.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        return list;
    }
}
