/*
 * Runs a daily karate training program: each day the user performs a set number of repetitions of
 * a few strikes, and then the next day stays locked until midnight unless a rewarded ad opens it.
 * All progress lives in the "Saves" preferences and is read into fields in onCreate. Taps on the
 * progress bar call addOnePBar, which calls finishStrike; finishStrike either shows the next
 * strike through refreshStrikeUi or ends the day, locks it and starts a countdown. unlockDay
 * reopens the day and pushes progress to Firestore when the user is signed in. Google sign-in
 * results feed Firebase auth, and a leaderboard dialog lists the names and days held in
 * leaderboardScores.
 */
package com.apps.boody.karatestrikes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import app.ads.ActivityRefreshListener;
import app.ads.AdInitListener;
import app.ads.AdManager;
import app.ads.CountComparator;
import app.ads.DailyVideoLoopListener;
import app.ads.IgnoringFailureListener;
import app.ads.LoginCompleteListener;
import app.ads.RankingsLoadListener;
import app.ads.RewardGrantListener;
import app.ads.SignInClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Single-screen activity that keeps the day's state both in public fields and in
 * SharedPreferences; every change to a field is written to the editor right away, so the two stay
 * in step.
 */
public class DailyActivity extends AppCompatActivity {

    /**
     * Same object as this; it is kept so that listeners and builders have a Context to use.
     */
    public Activity activity;
    public Intent mainIntent;
    public TextView instructionText;
    public TextView progressText;
    public TextView timerText;
    public TextView successText;
    public TextView openDayText;
    public TextView comebackText;
    /**
     * Static handle to the live activity, set at the end of onCreate and cleared in onBackPressed.
     */
    public static DailyActivity instance;
    public Button finishStrikeButton;
    public Button leaderboardButton;
    public VideoView videoView;
    public ProgressBar dailyProgressBar;
    public RelativeLayout dailyRelativeLayout;


    /**
     * 1-based position of the current strike within today's session, compared with strikesNumber
     * to decide when the day ends.
     */
    public int playedStrike;
    /**
     * Index into titleStringIds and videoResIds; it carries over from day to day and wraps to 0
     * after the last entry.
     */
    public int currentStrikeIndex;
    /**
     * Repetitions required per strike, and also the progress bar maximum; the code only sets it to
     * 50, 75 or 100.
     */
    public int strikeTimes;
    /**
     * Strikes per day; the code moves it from 2 up to 4 as the program cycles.
     */
    public int strikesNumber;
    /**
     * True while today's strikes can be trained; false while the next day is locked and the
     * finished layout is shown.
     */
    public boolean dayOpenFlag;

    public CountDownTimer countDownTimer = null;


    public TextView nameText;
    public int userDay;
    public String userName;

    /**
     * Set only by onBackPressed, so that onPause can tell a back navigation from other pauses;
     * onPause clears it again.
     */
    public boolean leavingActivity = false;
    public LinearLayout finishLayout;


    /**
     * One editor shared by all methods, opened on the "Saves" file; each put is followed by apply,
     * so writes happen one by one.
     */
    public SharedPreferences.Editor prefsEditor;

    public AlertDialog resetDialog;

    // Variables for daily locks
    public long lastDayTimeBoot;
    /**
     * lastDayTimeBoot holds SystemClock.elapsedRealtime at the moment of locking, and
     * lastDayTimeSystem holds the wall-clock time of that same moment; tillNextDay is the lock
     * length in milliseconds from that moment.
     */
    public long lastDayTimeSystem;
    public long tillNextDay;

    public View dialogView;

    // Variables for the secure value
    public int savedStrikeProgress;
    /**
     * Always written as userDay * 100; saveProgressToCloud checks that dividing it by 100 gives
     * userDay again before uploading.
     */
    public int secureValue;

    public FirebaseAnalytics analytics;
    /**
     * Once day 1 has been seen, this stays true in preferences, and finishStrike then logs a day
     * event for each new day.
     */
    public boolean newUserDay;

    public Button adVideoButton;
    /**
     * Rewarded ads still allowed today; it is reset to 3 when a new day unlocks or the program is
     * reset.
     */
    public int adVideoCount;
    public TextView adVideoCountText;


    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    public FirebaseUser currentUser;
    public LinearLayout signInLayout;
    public SignInButton signInButton;

    public FirebaseFirestore firestore;
    /**
     * Leaderboard entries, name to day, which openleaderboardDialog sorts and shows; the map
     * starts empty in onCreate.
     */
    public Map<String, Integer> leaderboardScores;
    public AlertDialog leaderboardDialog;
    public LinearLayout leaderboardLayout;

    /**
     * Prefix for raw resource URIs; refreshStrikeUi adds the numeric resource id of a video to it.
     */
    public String videoBasePath;

    //////////////////
    //// Arrays to connect the names and videos of the kicks together
    /////////////////

    public final int[] titleStringIds = {
            R.string.straight_punch_title,
            R.string.front_kick_title,
            R.string.round_punch_title,
            R.string.round_kick_title,
            R.string.axe_kick_title,
            R.string.hook_kick_title,
            R.string.hook_punch_title,
            R.string.front_thrust_kick_title,
            R.string.jab_punch_title,
            R.string.side_kick_title,
            R.string.palm_title,
            R.string.front_snap_kick_title,
            R.string.vertical_punch_title,
            R.string.side_thrust_kick_title,
            R.string.low_round_kick_title,
            R.string.side_snap_kick_title,
            R.string.backfist_punch_title,
            R.string.joint_kick_title,
            R.string.forward_elbow_title,
            R.string.toe_kick_title,
            R.string.rising_punch_title,
            R.string.twist_kick_title,
            R.string.snap_punch_title,
            R.string.downward_round_kick_title,
            R.string.inverted_punch_title,
            R.string.back_kick_title,
            R.string.uppercut_elbow_title,
            R.string.slide_front_kick_title,
            R.string.lunge_punch_title,
            R.string.jump_side_kick_title,
            R.string.mountain_punch_title,
            R.string.double_round_kick_title,
            R.string.knife_hand_title,
            R.string.back_thrust_kick_title,
            R.string.back_hand_cross_punch_title,
            R.string.step_side_kick_title,
            R.string.reverse_punch_title,
            R.string.slide_round_kick_title,
            R.string.round_elbow_title,
            R.string.jump_front_kick_title,
            R.string.jump_round_kick_title,
            R.string.jump_axe_kick_title
    };

    /**
     * videoResIds and titleStringIds above hold 42 entries each and are matched by index, so entry
     * i of one is the video for the title at entry i of the other; keep both in the same order
     * when editing either.
     */
    public final int[] videoResIds = {
            R.raw.straightpunch,
            R.raw.frontkick,
            R.raw.roundpunch,
            R.raw.roundkick,
            R.raw.axekick,
            R.raw.hookkick,
            R.raw.hookpunch,
            R.raw.frontthrustkick,
            R.raw.jabpunch,
            R.raw.sidekick,
            R.raw.palmhand,
            R.raw.frontsnapkick,
            R.raw.verticalpunch,
            R.raw.sidethrustkick,
            R.raw.lowroundkick,
            R.raw.sidesnapkick,
            R.raw.backfistpunch,
            R.raw.jointkick,
            R.raw.forwardelbow,
            R.raw.toekick,
            R.raw.risingpunch,
            R.raw.twistkick,
            R.raw.snappunch,
            R.raw.downwardroundkick,
            R.raw.invertedpunch,
            R.raw.backkick,
            R.raw.uppercutelbow,
            R.raw.slidefrontkick,
            R.raw.lungepunch,
            R.raw.jumpsidekick,
            R.raw.mountainpunch,
            R.raw.doubleroundkick,
            R.raw.knifehand,
            R.raw.backthrustkick,
            R.raw.backhandcrosspunch,
            R.raw.stepsidekick,
            R.raw.reversepunch,
            R.raw.slideroundkick,
            R.raw.roundelbow,
            R.raw.jumpfrontkick,
            R.raw.jumproundkick,
            R.raw.jumpaxekick
    };

    /////////////////
    ///////////////// On Activity Creation
    ////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Forces an English, left-to-right layout direction before setContentView, so the layout
        // is inflated with that direction. It then binds views, sets up Google sign-in and
        // Firestore, restores all saved progress, and chooses between the strike screen and the
        // finished-day screen.
        super.onCreate(savedInstanceState);
        Locale locale = new Locale("en");
        Configuration config = getResources().getConfiguration();
        config.setLayoutDirection(locale);
        getResources().updateConfiguration(config,getResources().getDisplayMetrics());
        setContentView(R.layout.activity_daily);

        if (getSupportActionBar() != null) {
            //Back arrow in activity bar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Used by onBackPressed to return to the main screen.
        mainIntent = new Intent(this, MainActivity.class);
        //Intent for main activity

        activity = this;
        analytics = FirebaseAnalytics.getInstance(activity);
        MobileAds.initialize(activity, AdInitListener.instance);

        // Videos are played as android.resource URIs built from the package name and a numeric
        // resource id.
        videoBasePath = "android.resource://" + getPackageName() + "/";

        instructionText = findViewById(R.id.kickTextView);
        progressText = findViewById(R.id.dailyTextPBar);
        leaderboardButton = findViewById(R.id.leaderboardBtn);
        finishStrikeButton = findViewById(R.id.finishStrikeBtn);
        successText = findViewById(R.id.successTextView);
        openDayText = findViewById(R.id.openDayTextView);
        comebackText = findViewById(R.id.comebackTextView);
        adVideoButton = findViewById(R.id.adVideoDailyBtn);
        nameText = findViewById(R.id.nameTextView);
        timerText = findViewById(R.id.timerTextView);
        videoView = findViewById(R.id.dailyVideoView);
        dailyProgressBar = findViewById(R.id.dailyPBar);
        dailyRelativeLayout = findViewById(R.id.dailyRelative);
        finishLayout = findViewById(R.id.finishLinear);
        signInLayout = findViewById(R.id.signInLinear);
        leaderboardLayout = findViewById(R.id.leaderboardLinear);
        adVideoCountText = findViewById(R.id.advideoCountText);
        //Instantiating the Views of the dailyactivity

        videoView.setOnCompletionListener(new DailyVideoLoopListener(this));
        // The video is paused until refreshStrikeUi sets a path and starts it.
        videoView.pause();
        signInButton = findViewById(R.id.signInGoogleBtn);
        signInButton.setOnClickListener(new SignInClickListener(this));

        firebaseAuth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        leaderboardScores = new HashMap<>();

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The ID token is requested so that firebaseAuthWithGoogle can turn the Google account
        // into a Firebase credential.
        googleSignInClient = GoogleSignIn.getClient(activity, gso);
        /* Setting the Google Sign In client configuration via the option builder:
         * we request the email and the id token from the sign in account so we can use it with the firebase auth */

        // Read the saved data from app preferences, if not saved or first time, default values are initialized
        SharedPreferences settings = activity.getSharedPreferences("Saves", MODE_PRIVATE);
        prefsEditor = settings.edit();
        // Defaults apply on first launch: day 1, first strike, 50 repetitions, 2 strikes, day
        // open, no lock times and 3 rewards.
        userName = settings.getString("userName", "no name");
        userDay = settings.getInt("userDay", 1);

        // To know that the user has started his first day so we can use this value to send an analytics of how many users are starting the program
        if (userDay == 1) {
            // On day 1 the flag is saved and a Day_1 event is logged; that event is logged again
            // on each launch while the user is still on day 1.
            newUserDay = true;
            prefsEditor.putBoolean("newUserDay", newUserDay).apply();
            logAnalyticsEvent("userDay", "Day_" + userDay);
        }
        // Read back from preferences, so a user who started at day 1 keeps the flag after userDay
        // has advanced.
        newUserDay = settings.getBoolean("newUserDay", false);

        // If nothing is saved, the default is computed from the stored day, so the check in
        // saveProgressToCloud passes for a fresh install.
        secureValue = settings.getInt("secureValue", userDay * 100);

        // Restores the repetition count of a strike that was only partly done; the preference key
        // is spelled "strikeProgres" everywhere, and a renamed key would lose saved progress.
        savedStrikeProgress = settings.getInt("strikeProgres", 0);
        dailyProgressBar.setProgress(savedStrikeProgress);
        currentStrikeIndex = settings.getInt("currentStrike", 0);
        playedStrike = settings.getInt("playedStrike", 1);
        strikeTimes = settings.getInt("strikeTimes", 50);
        strikesNumber = settings.getInt("strikesNumber", 2);
        dayOpenFlag = settings.getBoolean("dayOpenFlag", true);
        lastDayTimeBoot = settings.getLong("lastDayTimeBoot", 0);
        lastDayTimeSystem = settings.getLong("lastDayTimeSystem", 0);
        tillNextDay = settings.getLong("tillNextDay", 0);
        adVideoCount = settings.getInt("adVideoCount", 3);
        adVideoCountText.setText("(" + adVideoCount + " rewards left for today)");

        // Set the name text in the top of the layout
        nameText.setText(userName);

        // Show the current strike if the day is open, otherwise the finished-day layout
        if (dayOpenFlag) {
            //Call an important function to set the correct video, description and progress bar for the strike
            refreshStrikeUi();
        } else {
            // A locked day means userDay was already advanced when the last day finished, so the
            // title shows the finished day, userDay - 1.
            showDayCompleteState();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Day " + (userDay - 1));
            }
        }

        // Setting the max of the progressbar
        dailyProgressBar.setMax(strikeTimes);

        // Set only after all views and fields are ready.
        instance = this;

        // A rewarded ad is requested when none is loading, or when AdManager says the ad loaded at
        // rewardLoadedAt has expired, and only while rewards are left today. The same check
        // appears in resetAllProgress, onResume and the countdown's onFinish.
        if (!AdManager.rewardLoading || (AdManager.rewardLoadedAt != 0 && AdManager.isRewardExpired(1, AdManager.rewardLoadedAt))) {
            if (adVideoCount != 0) AdManager.loadRewardedAd(this);

        }

        // The button drawable shows whether a rewarded ad is ready now: btn_shape when loaded,
        // btn_shape_tapped when not.
        if (AdManager.rewardedAd != null) {
            adVideoButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_shape,null));
        } else {
            adVideoButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.btn_shape_tapped,null));
        }
        // With no rewards left, the button text and drawable show that no more days can be opened
        // today.
        if (adVideoCount != 0) {
            adVideoButton.setText("Open day " + userDay);
        }
        else {
            adVideoButton.setText("Come Tomorrow For More");
            adVideoButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.btn_shape_tapped,null));
        }
    }

    /////////////////
    ///////////////// End of On Activity Creation
    ////////////////

    /////////////////
    ///////////////// Creation of the menu options in activity bar
    ////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the action bar menu whose reset item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.dailycustom_action, menu);
        return super.onCreateOptionsMenu(menu);
    }
    ///////////////// End of Menu creation


    /////////////////
    ///////////////// Back button pressed in case of returning to main activity (also destroys activity)
    ////////////////
    @Override
    public void onBackPressed() {
        //When back in activity bar button pressed or phone back button pressed
        leavingActivity = true;
        // Clears the static handle and sets leavingActivity, which onPause reads, before starting
        // the main screen and finishing this one.
        instance = null;
        //Start the Main Activity
        startActivity(mainIntent);
        //Kill the activity in the stack
        finish();
    }
    ///////////////// End of back button pressed


    public void finishStrike(View view) {
        // Reset the progress of the finished strike
        dailyProgressBar.setProgress(0);
        // Runs when a strike is completed, either from the button or when addOnePBar reaches
        // strikeTimes. It clears the repetition count, moves to the next strike and then either
        // shows it or ends the day.
        savedStrikeProgress = dailyProgressBar.getProgress();
        progressText.setText(String.valueOf(dailyProgressBar.getProgress()));
        prefsEditor.putInt("strikeProgres", savedStrikeProgress).apply();

        // Move to the next entry in the strike arrays; past the last one the program wraps and
        // gets harder.
        currentStrikeIndex = currentStrikeIndex + 1;
        if (currentStrikeIndex >= videoResIds.length) {
            // Progression table for a full pass through all strikes: repetitions go 50, 75, 100,
            // and then strikesNumber goes up by one with repetitions back at 50. For example, 100
            // with 2 becomes 50 with 3, and 75 with 4 becomes 100 with 4. The pair 100 with 4
            // matches no branch and stays as it is.
            if (currentStrikeIndex >= videoResIds.length) {
                // All strikes were played: raise the repetitions or the number of strikes per day
                if (strikeTimes == 50 && strikesNumber == 2) {
                    strikeTimes = 75;
                    prefsEditor.putInt("strikeTimes", strikeTimes).apply();
                } else if (strikeTimes == 75 && strikesNumber == 2) {
                    strikeTimes = 100;
                    prefsEditor.putInt("strikeTimes", strikeTimes).apply();
                } else if (strikeTimes == 100 && strikesNumber == 2) {
                    strikeTimes = 50;
                    prefsEditor.putInt("strikeTimes", strikeTimes).apply();
                    strikesNumber = 3;
                    prefsEditor.putInt("strikesNumber", strikesNumber).apply();
                } else if (strikeTimes == 50 && strikesNumber == 3) {
                    strikeTimes = 75;
                    prefsEditor.putInt("strikeTimes", strikeTimes).apply();
                } else if (strikeTimes == 75 && strikesNumber == 3) {
                    strikeTimes = 100;
                    prefsEditor.putInt("strikeTimes", strikeTimes).apply();
                } else if (strikeTimes == 100 && strikesNumber == 3) {
                    strikeTimes = 50;
                    prefsEditor.putInt("strikeTimes", strikeTimes).apply();
                    strikesNumber = 4;
                    prefsEditor.putInt("strikesNumber", strikesNumber).apply();
                } else if (strikeTimes == 50 && strikesNumber == 4) {
                    strikeTimes = 75;
                    prefsEditor.putInt("strikeTimes", strikeTimes).apply();
                } else if (strikeTimes == 75 && strikesNumber == 4) {
                    strikeTimes = 100;
                    prefsEditor.putInt("strikeTimes", strikeTimes).apply();
                }
                // The new repetition count also becomes the progress bar maximum, so the next
                // strike fills the bar at the new target.
                dailyProgressBar.setMax(strikeTimes);
            }
            currentStrikeIndex = 0;
            prefsEditor.putInt("currentStrike", currentStrikeIndex).apply();
            // Ends the current day
            playedStrike = 5;

        } else {
            prefsEditor.putInt("currentStrike", currentStrikeIndex).apply();
            playedStrike = playedStrike + 1;
            prefsEditor.putInt("playedStrike", playedStrike).apply();
        }

        // For example, with strikesNumber 3, finishing strike 2 makes playedStrike 3, which is
        // still 3 or less, so the third strike is shown; finishing that one makes it 4 and ends
        // the day.
        if (playedStrike <= strikesNumber) {

            refreshStrikeUi();
        } else {
            // Number of strikes played is finished, thus day finished,

            // Show the interstitial ad unless ads were removed
            SharedPreferences prefs = getSharedPreferences("Saves", MODE_PRIVATE);
            // The interstitial is shown only if AdManager has one loaded and the "noadssaved"
            // preference is not set.
            boolean noAds = prefs.getBoolean("noadssaved", false);
            if (AdManager.interstitialAd != null && !noAds) {
                AdManager.interstitialAd.show(this);
            }

            // Reset the strike number, lock the day and move on to the next day
            playedStrike = 1;
            prefsEditor.putInt("playedStrike", playedStrike).apply();
            dayOpenFlag = false;
            prefsEditor.putBoolean("dayOpenFlag", dayOpenFlag).apply();
            // The day number is advanced here, at lock time, so the locked screen already speaks
            // of the next day; secureValue is kept equal to userDay * 100.
            userDay = userDay + 1;
            prefsEditor.putInt("userDay", userDay).apply();
            secureValue = userDay * 100;
            prefsEditor.putInt("secureValue", secureValue).apply();
            adVideoButton.setText(adVideoCount != 0 ? "Open day " + userDay : "Come Tomorrow For More");
            if (newUserDay) {
                logAnalyticsEvent("userDay", "Day_" + userDay);
            }


            // Lock the next day until the coming midnight
            Calendar calendar = Calendar.getInstance();
            // Target is the next local midnight. For example, finishing at 22:30 gives tillNextDay
            // = 1.5 h = 5,400,000 ms.
            calendar.add(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            tillNextDay = calendar.getTimeInMillis() - System.currentTimeMillis();
            prefsEditor.putLong("tillNextDay", tillNextDay).apply();

            // The lock start is saved on two clocks: elapsedRealtime is not moved by wall-clock
            // changes but restarts at reboot, and currentTimeMillis survives a reboot; onResume
            // uses both.
            lastDayTimeBoot = SystemClock.elapsedRealtime(); // when the day has finished and locked, then get the current time
            prefsEditor.putLong("lastDayTimeBoot", lastDayTimeBoot).apply();
            lastDayTimeSystem = System.currentTimeMillis();
            prefsEditor.putLong("lastDayTimeSystem", lastDayTimeSystem).apply();

            // startCountdownTimer only builds the timer, so start must be called afterwards.
            startCountdownTimer();
            countDownTimer.start();

            showDayCompleteState();
        }
    }

    /**
     * Shows the strike at currentStrikeIndex: the day title, the button label, the repetition
     * text, the looping video and the instruction line. Both arrays are indexed directly, so
     * currentStrikeIndex must stay below 42.
     */
    public void refreshStrikeUi() {

        if (getSupportActionBar() != null) {
            //Set the day number in the title bar
            getSupportActionBar().setTitle("Day " + userDay);
        }

        // Changing finish strike button text based on what is the next button
        if (playedStrike < strikesNumber) {
            // With playedStrike below strikesNumber there are more strikes today; when they are
            // equal this is the last strike. For example, 3 of 3 gives "Finish Day".
            finishStrikeButton.setText("Next Strike");
        } else if (playedStrike == strikesNumber) {
            finishStrikeButton.setText("Finish Day");
        }

        // Resetting progressbar and texts when day not completed
        if (dailyProgressBar.getProgress() > 0) {
            // When no repetition is recorded yet, the text shows "Start" instead of 0.
            progressText.setText(String.valueOf(dailyProgressBar.getProgress()));

        } else {
            progressText.setText("Start");
        }

        videoView.setVideoPath(videoBasePath + videoResIds[currentStrikeIndex]);
        videoView.start();
        String currentStrikeName = getResources().getString(titleStringIds[currentStrikeIndex]);
        // Gives text such as "2 - Perform (75) " followed by the strike title and a full stop.
        instructionText.setText(playedStrike + " - Perform (" + strikeTimes + ") " + currentStrikeName + ".");
    }

    /**
     * Click handler on the progress bar that counts one repetition. For example, with strikeTimes
     * 50 and progress 49, a tap brings progress to 50 and calls finishStrike, which resets the
     * bar; otherwise the new count is shown and saved.
     */
    public void addOnePBar(View view) {
        // Set the progress bar to have onclick method implemented on it

        dailyProgressBar.setProgress(dailyProgressBar.getProgress() + 1);
        if (dailyProgressBar.getProgress() >= strikeTimes) {
            finishStrike(finishStrikeButton);
        } else {
            progressText.setText(String.valueOf(dailyProgressBar.getProgress()));
            savedStrikeProgress = dailyProgressBar.getProgress();
            prefsEditor.putInt("strikeProgres", savedStrikeProgress).apply();
        }
    }

    /**
     * Puts every saved value back to its day-1 default (day 1, first strike, 50 repetitions, 2
     * strikes, 3 rewards) and then reopens the day through unlockDay, which also uploads the reset
     * progress.
     */
    public void resetAllProgress(View view) {
        // Closes the confirmation dialog first, if it is showing, because this can run from inside
        // it.
        dismissResetDlg(null);
        // Start the program again from day 1

        userDay = 1;
        prefsEditor.putInt("userDay", userDay).apply();
        secureValue = userDay * 100;
        prefsEditor.putInt("secureValue", secureValue).apply();
        currentStrikeIndex = 0;
        prefsEditor.putInt("currentStrike", currentStrikeIndex).apply();
        playedStrike = 1;
        prefsEditor.putInt("playedStrike", playedStrike).apply();
        strikeTimes = 50;
        prefsEditor.putInt("strikeTimes", strikeTimes).apply();
        dailyProgressBar.setMax(strikeTimes);
        strikesNumber = 2;
        prefsEditor.putInt("strikesNumber", strikesNumber).apply();
        dayOpenFlag = true;
        prefsEditor.putBoolean("dayOpenFlag", dayOpenFlag).apply();
        dailyProgressBar.setProgress(0);
        savedStrikeProgress = dailyProgressBar.getProgress();
        prefsEditor.putInt("strikeProgres", savedStrikeProgress).apply();
        adVideoCount = 3;
        prefsEditor.putInt("adVideoCount", adVideoCount).apply();
        adVideoCountText.setText("(" + adVideoCount + " rewards left for today)");

        if (!AdManager.rewardLoading || (AdManager.rewardLoadedAt != 0 && AdManager.isRewardExpired(1, AdManager.rewardLoadedAt))) {
            if (adVideoCount != 0) AdManager.loadRewardedAd(this);

        }

        unlockDay();
    }

    /**
     * Opens the current day: it saves the flag, stops any countdown, swaps the finished layout for
     * the strike layout and saves to the cloud. saveProgressToCloud may call resetAllProgress,
     * which calls this method again; by then secureValue matches userDay, so the cycle happens
     * only once.
     */
    public void unlockDay() {
        dayOpenFlag = true;
        prefsEditor.putBoolean("dayOpenFlag", dayOpenFlag).apply();

        if (countDownTimer != null) countDownTimer.cancel();

        // Reloading the strike views and swapping the finished-day layout for the strike layout
        refreshStrikeUi();
        // Layouts are swapped by setting their height: 1 collapses a layout and MATCH_PARENT fills
        // the screen with the other.
        ViewGroup.LayoutParams layoutParams = finishLayout.getLayoutParams();
        layoutParams.height = 1;
        finishLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = dailyRelativeLayout.getLayoutParams();
        layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dailyRelativeLayout.setLayoutParams(layoutParams2);

        saveProgressToCloud();
    }

    /**
     * Shows the locked screen. Because userDay has already advanced, it says day userDay - 1 is
     * finished and offers day userDay; for example, after day 4 it reads "finished day 4" and
     * "open day 5".
     */
    public void showDayCompleteState() {
        // When the day is finished and locked, show the success texts and the layout to open the next day

        successText.setText("You successfully finished day " + (userDay - 1));

        comebackText.setText(" for day " + userDay);
        openDayText.setText("Watch ad video to open day " + userDay + " now");
        videoView.pause();

        ViewGroup.LayoutParams layoutParams = dailyRelativeLayout.getLayoutParams();
        layoutParams.height = 1;
        dailyRelativeLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = finishLayout.getLayoutParams();
        layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        finishLayout.setLayoutParams(layoutParams2);
    }

    /**
     * With no rewards left today nothing happens; without a loaded rewarded ad only a toast is shown.
     */
    public void adVideoOpenDaily(View view) {
        // Show the ad video for rewarded ad and open the day, only while rewards are left today
        if (adVideoCount != 0) {
            // The reward outcome is handled by RewardGrantListener, which is given this activity.
            if (AdManager.rewardedAd != null) {
                AdManager.rewardedAd.show(this, new RewardGrantListener(this));
            } else {
                Toast.makeText(activity, "No Videos Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Main opening leaderboard function required from onclick method in the layout xml and calls the dailyleaderboard_dialog.xml layout
    public void openleaderboardDialog(View view) {
        // Builds a new leaderboard dialog each time, closing any old one, from leaderboardScores
        // sorted by a TreeMap that uses CountComparator over the same map.
        if (leaderboardDialog != null) leaderboardDialog.dismiss();

        List<String> namesList = new ArrayList<>();
        List<Integer> daysList = new ArrayList<>();

        CountComparator countComparator = new CountComparator(leaderboardScores);
        // The TreeMap keeps only the keys its comparator treats as distinct, and the lists below
        // follow its iteration order.
        Map<String, Integer> sortedMap = new TreeMap<>(countComparator);
        sortedMap.putAll(leaderboardScores);
        for (Map.Entry<String, Integer> entry : sortedMap.entrySet()) {
            namesList.add(entry.getKey());
            daysList.add(entry.getValue());
        }

        // Prepare the dialog box layout
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        dialogView = View.inflate(this, R.layout.dailyleaderboard_dialog, null);
        TableLayout table = dialogView.findViewById(R.id.dailyLeaderboardTable);
        // Row 0 is the header and rows 1 to 100 are rank slots, so entries after the hundredth are
        // not shown. For example, with 3 entries, rows 1 to 3 get names and days and rows 4 to 100
        // show only their rank number.
        for (int i = 0; i < 101; i++) {
            TableRow row = new TableRow(activity);
            row.setBackground(ResourcesCompat.getDrawable(getResources(),R.color.WhiteSmoke,null));
            TextView rankText = new TextView(activity);
            TextView nameText = new TextView(activity);
            TextView daysText = new TextView(activity);
            TableRow.LayoutParams rowLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            rowLayoutParams.setMargins(2, 2, 2, 2);

            if (i == 0) {
                rankText.setText("Rank");
                rankText.setBackground(ResourcesCompat.getDrawable(getResources(),R.color.AppBackground,null));
                rankText.setTextColor(getResources().getColor(R.color.DarkGray));
                rankText.setGravity(Gravity.CENTER);
                rankText.setPadding(3, 3, 3, 3);
                rankText.setLayoutParams(rowLayoutParams);
                rankText.setTextSize(17);

                nameText.setText("Name");
                nameText.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.AppBackground,null));
                nameText.setTextColor(getResources().getColor(R.color.DarkGray));
                nameText.setGravity(Gravity.CENTER);
                nameText.setPadding(3, 3, 3, 3);
                nameText.setLayoutParams(rowLayoutParams);
                nameText.setTextSize(17);

                daysText.setText("Day");
                daysText.setBackground(ResourcesCompat.getDrawable(getResources(),R.color.AppBackground,null));
                daysText.setTextColor(getResources().getColor(R.color.DarkGray));
                daysText.setGravity(Gravity.CENTER);
                daysText.setPadding(3, 3, 3, 3);
                daysText.setLayoutParams(rowLayoutParams);
                daysText.setTextSize(17);
            } else {
                rankText.setText(String.valueOf(i));
                rankText.setBackground(ResourcesCompat.getDrawable(getResources(),R.color.AppBackground,null));
                rankText.setTextColor(getResources().getColor(R.color.White));
                rankText.setGravity(Gravity.CENTER);
                rankText.setPadding(3, 3, 3, 3);
                rankText.setLayoutParams(rowLayoutParams);
                rankText.setTextSize(15);

                // Row i shows list entry i - 1, because row 0 is taken by the header.
                if (i <= namesList.size()) {
                    nameText.setText(namesList.get(i - 1));
                } else {
                    nameText.setText("");
                }
                nameText.setBackground(ResourcesCompat.getDrawable(getResources(),R.color.LightSlateGray,null));
                nameText.setTextColor(getResources().getColor(R.color.White));
                nameText.setGravity(Gravity.CENTER);
                nameText.setPadding(3, 3, 3, 3);
                nameText.setLayoutParams(rowLayoutParams);
                nameText.setTextSize(15);

                if (i <= daysList.size()) {
                    daysText.setText(String.valueOf(daysList.get(i - 1)));
                } else {
                    daysText.setText("");
                }
                daysText.setBackground(ResourcesCompat.getDrawable(getResources(),R.color.LightSlateGray,null));
                daysText.setTextColor(getResources().getColor(R.color.YellowGreen));
                daysText.setGravity(Gravity.CENTER);
                daysText.setPadding(3, 3, 3, 3);
                daysText.setLayoutParams(rowLayoutParams);
                daysText.setTextSize(15);
                if ((i <= daysList.size()) && (i <= namesList.size())) {
                    // Rows are highlighted in gold by comparing the shown name with the local
                    // userName, so any entry with the same name is highlighted too.
                    if (namesList.get(i - 1).equals(userName)) {
                        rankText.setBackground(ResourcesCompat.getDrawable(getResources(),R.color.Gold,null));
                        nameText.setBackground(ResourcesCompat.getDrawable(getResources(),R.color.Gold,null));
                        daysText.setBackground(ResourcesCompat.getDrawable(getResources(),R.color.Gold,null));
                    }
                }
            }

            row.addView(rankText);
            row.addView(nameText);
            row.addView(daysText);

            // Each row is inserted at index i, after the rows already added from the inflated
            // layout.
            table.addView(row, i);
        }
        builder.setView(dialogView);
        builder.setIcon(R.drawable.allstrikes);
        builder.setTitle("Leaderboard");
        leaderboardDialog = builder.create();
        leaderboardDialog.show();
    }

    /**
     * Closes the leaderboard only if it exists and is showing, so it can be called at any time.
     */
    public void dismissLeaderboardDlg(View view) {
        if (leaderboardDialog != null) {
            if (leaderboardDialog.isShowing()) {
                leaderboardDialog.dismiss();
            }
        }
    }

    // Method for authenticating the sign in from google button
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // Exchanges the Google ID token for a Firebase credential; the sign-in result goes to
        // LoginCompleteListener, which is given this activity.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity, new LoginCompleteListener(this));
    }

    // Loads the leaderboard collection from firestore each time the user authentication is done, so that it can show the latest data
    public void syncWithFirestore() {
        // Requests the whole "dailyRoutine" collection and passes the result to
        // RankingsLoadListener.
        firestore.collection("dailyRoutine").get().addOnCompleteListener(new RankingsLoadListener(this));
    }

    // Saves the current progress of the user on firestore (user day, name, current strike, strike times and strike number)
    // when the saved day matches the secure value, otherwise resets all the progress
    public void saveProgressToCloud() {
        // The leaderboard button is hidden before the upload, and nothing further happens when no
        // Firebase user is signed in. The document id is the user's uid, and set replaces the
        // whole document with day, name, current, times and number. If userDay does not match
        // secureValue / 100 (for example, day 9 against 400), the upload is skipped and all
        // progress is reset instead.
        leaderboardButton.setVisibility(View.INVISIBLE);
        if (firebaseAuth.getCurrentUser() != null) {
            if (userDay == (secureValue / 100)) {
                Map<String, Object> map = new HashMap<>();
                map.put("day", userDay);
                map.put("name", userName);
                map.put("current", currentStrikeIndex);
                map.put("times", strikeTimes);
                map.put("number", strikesNumber);
                firestore.collection("dailyRoutine").document(currentUser.getUid()).set(map)
                        .addOnSuccessListener(new ActivityRefreshListener(this))
                        .addOnFailureListener(IgnoringFailureListener.instance);
            }
            else {
                resetAllProgress(null);
            }
        }
    }

    // On Activity result needed when we return from the google sign in process
    // Prepare the Google Account within the received intent and call firebaseAuthWithGoogle method to authenticate the user in our app
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 101 are treated as Google sign-in results.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    //Method that checks for null requests of errors and the go to the authentication method
    private void handleSignInResult(@NonNull Task<GoogleSignInAccount> completedTask) {
        // On ApiException "Login Failed" is shown, and the user stays signed out.
        try {
            // getResult throws ApiException when Google sign-in failed; a null account just leaves
            // the user signed out.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                firebaseAuthWithGoogle(account);
            }
        } catch (ApiException e) {
            Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /** Called on activity start, checks if the user is already signed in to firebase and loads the leaderboard data */
    @Override
    public void onStart() {
        // When a Firebase user already exists, the sign-in layout is collapsed to height 1 and the
        // leaderboard data is loaded.
        super.onStart();
        currentUser = firebaseAuth.getCurrentUser();
        if (currentUser != null) {
            ViewGroup.LayoutParams layoutParams = signInLayout.getLayoutParams();
            layoutParams.height = 1;
            signInLayout.setLayoutParams(layoutParams);
            syncWithFirestore();
        }
    }

    /**
     * While the day is locked, this first checks whether the device rebooted or the clock moved,
     * then unlocks if the lock has run out; afterwards it resumes the video or restarts the
     * countdown.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!dayOpenFlag) {   // attempt to catch a reboot or the device time being changed backwards

            // elapsedRealtime restarts at boot, so a value below the saved one means a reboot. If
            // the wall clock is also earlier than at lock time, every lock value is zeroed, which
            // makes the check below unlock at once. Otherwise the remaining time is rebased on the
            // new boot clock. For example, a 5 h lock with the wall clock now 2 h later leaves 3 h
            // from now.
            if (SystemClock.elapsedRealtime() < lastDayTimeBoot) {
                if (System.currentTimeMillis() < lastDayTimeSystem) {
                    tillNextDay = 0;
                    prefsEditor.putLong("tillNextDay", tillNextDay).apply();
                    lastDayTimeBoot = 0;
                    prefsEditor.putLong("lastDayTimeBoot", lastDayTimeBoot).apply();
                    lastDayTimeSystem = 0;
                    prefsEditor.putLong("lastDayTimeSystem", lastDayTimeSystem).apply();
                } else {
                    tillNextDay = lastDayTimeSystem + tillNextDay - System.currentTimeMillis();
                    if (tillNextDay < 0) tillNextDay = 0;
                    prefsEditor.putLong("tillNextDay", tillNextDay).apply();
                    lastDayTimeBoot = SystemClock.elapsedRealtime();
                    prefsEditor.putLong("lastDayTimeBoot", lastDayTimeBoot).apply();
                    lastDayTimeSystem = System.currentTimeMillis();
                    prefsEditor.putLong("lastDayTimeSystem", lastDayTimeSystem).apply();
                }
            }
            // check if the lock time of the day has passed

            if (SystemClock.elapsedRealtime() >= lastDayTimeBoot + tillNextDay) {
                unlockDay();
                adVideoCount = 3;
                prefsEditor.putInt("adVideoCount", adVideoCount).apply();
                adVideoCountText.setText("(" + adVideoCount + " rewards left for today)");

                if (!AdManager.rewardLoading || (AdManager.rewardLoadedAt != 0 && AdManager.isRewardExpired(1, AdManager.rewardLoadedAt))) {
                    if (adVideoCount != 0) AdManager.loadRewardedAd(this);

                }
            }

        }
        if (dayOpenFlag) {
            videoView.start();
        } else {
            // A locked day gets a new timer for the time left, because onPause cancels the old
            // one.
            startCountdownTimer();
            countDownTimer.start();
        }

        // The background player call happens only while MainActivity.musicOn is set.
        if (MainActivity.musicOn) {
            MainActivity.backgroundPlayer.j(true);
        }

        // Returning from an interstitial clears both interstitial flags and asks AdManager to
        // postpone the next one.
        if (AdManager.interstitialShowing){
            AdManager.interstitialShowing = false;

            AdManager.interstitialPending = false;
            AdManager.postponeInterstitial(30);
        }
    }

    /**
     * Pauses the video and cancels the countdown, which onResume rebuilds. The background player
     * call is skipped once when the pause comes from onBackPressed, and leavingActivity is then
     * cleared.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (! leavingActivity) {
            if (MainActivity.backgroundPlayer != null) {
                MainActivity.backgroundPlayer.j(false);
            }
        }  else {
            leavingActivity = false;
        }
    }

    /**
     * Cancels the countdown so that its onFinish cannot run after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * The reset dialog is offered from day 3 on, or on day 2 while it is open. A locked day 2
     * means only day 1 was finished, so it gets the "already in day 1" toast. The home arrow
     * behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.resetBtn:
                if (userDay >= 3 || userDay == 2 && dayOpenFlag) {

                    if (resetDialog != null) resetDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    dialogView = View.inflate(this, R.layout.resetday_dialog, null);
                    builder.setView(dialogView);
                    builder.setIcon(R.drawable.restore);
                    builder.setTitle("Go back to day 1");
                    builder.setMessage("Do you want to delete all your progress and go back to day 1 ?");
                    resetDialog = builder.create();
                    resetDialog.show();
                } else {
                    Toast.makeText(this, "You are already in day 1", Toast.LENGTH_SHORT).show();
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the reset dialog only if it exists and is showing; resetAllProgress calls it with
     * null.
     */
    public void dismissResetDlg(View view) {
        if (resetDialog != null) {
            if (resetDialog.isShowing()) {
                resetDialog.dismiss();
            }
        }
    }

    /**
     * Builds, but does not start, a timer for the lock time left, measured on the boot clock. Each
     * tick shows hours, minutes and seconds; for example, 3,725,000 ms is 3725 s, shown as
     * 01:02:05. When it finishes it unlocks the day, restores the 3 rewards and may request a
     * rewarded ad.
     */
    public void startCountdownTimer() {
        // Count down the time left until the next day opens
        long remaining = lastDayTimeBoot + tillNextDay - SystemClock.elapsedRealtime();
        countDownTimer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.format(Locale.getDefault(),"%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, (seconds % 60)));
            }

            @Override
            public void onFinish() {
                unlockDay();
                adVideoCount = 3;
                prefsEditor.putInt("adVideoCount", adVideoCount).apply();
                adVideoCountText.setText("(" + adVideoCount + " rewards left for today)");

                if (!AdManager.rewardLoading || (AdManager.rewardLoadedAt != 0 && AdManager.isRewardExpired(1, AdManager.rewardLoadedAt))) {
                    if (adVideoCount != 0) AdManager.loadRewardedAd(DailyActivity.this);

                }
            }
        };
    }

    /**
     * Logs an analytics event whose name is the given name, with the id stored under the "ITEMID"
     * key.
     */
    public void logAnalyticsEvent(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ITEMID", id);
        analytics.logEvent(name, bundle);
    }

}
