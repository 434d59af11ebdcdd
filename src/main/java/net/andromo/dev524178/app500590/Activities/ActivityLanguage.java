/*
 * Language picker whose buttons all hand off to LanguageClickListener, told apart by a kind
 * number: 0 and 1 for the two language buttons, 2 for continue and 3 for back. The listener
 * receives this activity, so it can reach prefs, languageSelected and the public button fields.
 */
package net.andromo.dev524178.app500590.Activities;

import android.os.Bundle;
import android.view.View;

import app.handlers.BaseActivity;
import app.handlers.LanguageClickListener;
import app.prefs.PrefsHolder;

import net.andromo.dev524178.app500590.R;

public class ActivityLanguage extends BaseActivity {
    public PrefsHolder prefs;
    /**
     * Public and never set here, so it starts false and is changed from outside.
     */
    public boolean languageSelected;
    public View firstLanguageButton;
    public View secondLanguageButton;
    public View continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        prefs = new PrefsHolder(this);
        firstLanguageButton = findViewById(R.id.first_language);
        secondLanguageButton = findViewById(R.id.second_language);
        continueButton = findViewById(R.id.continue_button);
        // Half transparent until a language is picked.
        continueButton.setAlpha(0.5f);
        firstLanguageButton.setOnClickListener(new LanguageClickListener(this, 0));
        secondLanguageButton.setOnClickListener(new LanguageClickListener(this, 1));
        continueButton.setOnClickListener(new LanguageClickListener(this, 2));
        View back = findViewById(R.id.back);
        // Back is shown only when the intent carries EXTRA_SETTINGS as true; without it the view
        // is GONE, although its listener is still attached.
        back.setVisibility(getIntent().getBooleanExtra("EXTRA_SETTINGS", false) ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new LanguageClickListener(this, 3));
    }
}
