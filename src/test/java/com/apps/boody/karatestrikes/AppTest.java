/*
 * Base of every test. It holds the main and daily controllers with their activities and fakes
 * media so players prepare at once. After each test it releases the music player and resets the
 * app's static ad, screen, sign-in and stored-document state. Its helpers drive the UI as a user
 * would, clicking by id or by button text, then running the main looper so posted work completes
 * before assertions.
 */
package com.apps.boody.karatestrikes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.ads.AdManager;

/**
 * Shared steps of the tests: every one starts the app from its main screen, as a user does. The
 * device plays media. The app's statics outlive a test in Robolectric, so they are put back as a
 * new process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ActivityController<MainActivity> mainController;
    MainActivity main;
    ActivityController<DailyActivity> dailyController;
    DailyActivity daily;

    @Before
    public void device() {
        // Every media source reports a 1000 ms duration and no preparation delay, so videos and
        // music prepare without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void newProcess() {
        if (MainActivity.backgroundPlayer != null) {
            // releaseResources is an instance method, so a bare MainActivity is made just to call
            // it, and only while a player exists.
            new MainActivity().releaseResources();
        }
        MainActivity.backgroundPlayer = null;
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        AdManager.interstitialLoading = AdManager.rewardLoading = false;
        AdManager.interstitialShowing = AdManager.interstitialPending = false;
        DailyActivity.instance = null;
        AppOpenManager.isShowingAd = false;
        FirebaseAuth.getInstance().f = null;
        d.f.d.w.f0.a0.documents.clear();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Saves", 0);
    }

    MainActivity startMain() {
        // setup runs create, start and resume; idle then drains whatever those steps posted.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main = mainController.get();
    }

    void restartMain() {
        mainController.pause().stop().destroy();
        startMain();
    }

    /**
     * Reaches DailyActivity as a user does. The button tap makes MainActivity start an intent, and
     * that intent, extras included, builds the daily activity.
     */
    DailyActivity openDaily() {
        startMain();
        tap(main, "Daily Training");
        Intent daily = shadowOf(main).getNextStartedActivity();
        dailyController = Robolectric.buildActivity(DailyActivity.class, daily).setup();
        idle();
        return this.daily = dailyController.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike idle, this advances the fake clock, so delayed posts such as ad postponements come
     * due.
     */
    static void idleFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    // A second of screen frames: the screen draws the window, which runs its view animations.
    static void frames(android.app.Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 draws 16 ms apart cover 960 ms, about one second at 60 frames a second.
        for (int i = 0; i < 60; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            idleFor(Duration.ofMillis(16));
        }
    }

    static void idleMusic() {
        shadowOf(MainActivity.backgroundPlayer.c_4.f.h.getLooper()).idle();
    }

    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void tap(android.app.Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }

    static void menu(android.app.Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static void clickText(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /**
     * Depth-first search for the first Button whose text equals the given text exactly; other
     * views never match. It returns null when nothing matches, and the callers' performClick then
     * throws.
     */
    static View find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the height in the view's layout params rather than a measured size, so it shows what
     * the code set.
     */
    static int height(View view) {
        return view.getLayoutParams().height;
    }
}
