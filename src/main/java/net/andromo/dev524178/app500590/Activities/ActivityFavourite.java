/*
 * Lists the saved favourite songs by title and opens the player for the tapped one. The click
 * listener is set once in onCreate, but the list itself is loaded from FavouritesDb in every
 * onResume, so a tap always reads the pairs from the last resume. Each pair is a title and a
 * source, and both are passed to ActivityPlayer as extras.
 */
package net.andromo.dev524178.app500590.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.db.FavouritesDb;
import app.handlers.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.andromo.dev524178.app500590.R;

public class ActivityFavourite extends BaseActivity {
    /**
     * Title and source pairs from the last onResume; null until the first resume.
     */
    private List<String[]> favourites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        ((ListView) findViewById(R.id.favourites)).setOnItemClickListener((parent, view, i, id) ->
                startActivity(new Intent(this, ActivityPlayer.class)
                        .putExtra("title", favourites.get(i)[0]).putExtra("source", favourites.get(i)[1])));
    }

    // Reloaded on every return, as the player may have changed the favourites.
    @Override
    protected void onResume() {
        super.onResume();
        // Try-with-resources closes the database as soon as the list has been read.
        try (FavouritesDb db = new FavouritesDb(this)) {
            favourites = db.listFavourites();
        }
        List<String> titles = new ArrayList<>();
        // Adapter position i matches favourites index i, which the click listener relies on.
        for (String[] favourite : favourites) {
            titles.add(favourite[0]);
        }
        ((ListView) findViewById(R.id.favourites)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}
