package com.apps.boody.karatestrikes;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * More apps screen, opened by MainActivity.moreAppsGo. Back returns to the main screen. The
 * music pauses and plays with this screen as with the main and daily screens.
 */
public class MoreappsActivity extends AppCompatActivity {
    public boolean leavingActivity = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MainActivity.musicOn) {
            MainActivity.backgroundPlayer.j(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onBackPressed sets leavingActivity, so the music carries on back to the main screen.
        if (!leavingActivity) {
            if (MainActivity.backgroundPlayer != null) {
                MainActivity.backgroundPlayer.j(false);
            }
        } else {
            leavingActivity = false;
        }
    }

    @Override
    public void onBackPressed() {
        leavingActivity = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
