/*
 * Shows the built-in song titles and opens the player for the tapped one, passing its title and
 * source.
 */
package net.andromo.dev524178.app500590.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.handlers.BaseActivity;

import net.andromo.dev524178.app500590.R;

public class ActivityList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        String[] titles = getResources().getStringArray(R.array.song_titles);
        // The two resource arrays run in parallel: entry i of one belongs to entry i of the other,
        // so they must keep the same length and order.
        String[] sources = getResources().getStringArray(R.array.song_sources);
        ListView list = findViewById(R.id.songs);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, i, id) -> startActivity(new Intent(this, ActivityPlayer.class)
                .putExtra("title", titles[i]).putExtra("source", sources[i])));
    }
}
