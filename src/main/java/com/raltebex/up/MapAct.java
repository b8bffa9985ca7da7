/*
 * Edits the latitude and longitude kept in SettingsStore under "lat" and "lon". The fields are
 * prefilled with the stored values, or with "" when none are stored.
 */
package com.raltebex.up;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Picks the latitude and longitude, saved as "lat" and "lon".
 */
public class MapAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_map);
        final EditText latInput = findViewById(R.id.et_map_lat);
        final EditText lonInput = findViewById(R.id.et_map_lon);
        latInput.setText(SettingsStore.getValue("lat"));
        lonInput.setText(SettingsStore.getValue("lon"));
        // Saves both fields as typed, then returns RESULT_OK with an empty Intent, so the caller
        // has to reread SettingsStore to get the values.
        findViewById(R.id.btn_map_save).setOnClickListener(v -> {
            SettingsStore.putValue("lat", latInput.getText().toString());
            SettingsStore.putValue("lon", lonInput.getText().toString());
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }
}
