/*
 * Runs the main screen of a karate-strike trainer. It builds a fixed list of 58 strikes from
 * string and raw-video resources, places each one as a row in one of five collapsible category
 * lists inside a navigation drawer, and plays the chosen strike's video beside its description. A
 * fractional userLevel, kept in the private "Saves" preferences, grows through cooldown rewards, a
 * watch timer, sharing and rewarded videos, and its whole part sets how many advanced strikes are
 * unlocked. Banner and interstitial ads, a looping background music player, two in-app purchases,
 * a midnight reset of rewarded videos, favorites and an exit-time rating prompt all share the
 * activity's fields and those preferences. onCreate must run first, because every other method
 * relies on the views, preferences editor and strike list that it sets up.
 */
package com.apps.boody.karatestrikes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdLoadRunnable;
import app.ads.AdManager;
import app.ads.DelayedActionTimer;
import app.ads.ReviewCompleteListener;
import app.ads.ReviewInfoListener;
import app.ads.RewardListener;
import app.ads.ScrollRunnable;
import app.ads.ScrollToTopRunnable;
import app.ads.Strike;
import app.ads.StrikeCountdown;
import app.ads.StrikeVideoLoopListener;
import d.f.b.b.d1.q;
import d.f.b.b.g0;
import d.f.b.b.l;
import d.f.b.b.p0;
import d.f.b.b.y;
import d.f.b.b.z0.k;
import d.f.b.b.z0.p;
import d.f.b.e.a.g.e_2;
import d.f.b.e.a.g.g_2;
import d.f.b.e.a.g.n;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Acts as the billing processor's listener: the processor is built with this activity as its last
 * argument, onBillingInitialized marks billing as usable, and onActivityResult casts processor.g
 * back to MainActivity to deliver a verified purchase to onPurchaseDone.
 */
public class MainActivity extends AppCompatActivity implements d.c.a.a.a.c_2.c_3 {

    // Managers
    public Activity activity;
    /**
     * moreAppsIntent and dailyIntent are built once in onCreate and reused, while webIntent is
     * rebuilt for each share, rate or policy action.
     */
    public Intent moreAppsIntent, webIntent, dailyIntent;

    //Views
    public Button punchBtn, handBtn, elbowBtn, kickBtn, advancedBtn,
            fullscreenBtn,noadsBtn, removeAdsBtn, paidStrikesBtn, unlockStrikesBtn,freeXpBtn ;
    public TextView strikeTitle, lvlTxtView, descText,howToLevelTxt;
    public ScrollView descScroll,navScroll;
    public AdView adView;
    public LinearLayout adLinear, punchLinear, handLinear, elbowLinear,
            kickLinear, advancedLinear;

    /**
     * These params are captured from views in onCreate before any invisibleList call, so they can
     * bring a view back after it has been given zero-height params; punchBtnParams is reused for
     * all five category buttons.
     */
    public LinearLayout.LayoutParams punchBtnParams,descScrollParams,
            adParams, howToLevelParams,freeXpParams, paidStrikesParams ;
    public ImageView musicTurnImg,whiteImageSpace,whiteImageSpace2;
    public ProgressBar lvlProgBar;
    public VideoView strikeVideo;
    public Button favBtn;

    // Dialogs
    public AlertDialog rateDialog,  howToLevelDialog,noadsDialog,paidStrikesDialog,congXpDialog, exitRateDialog ;

    /**
     * Holds at most one timer: a StrikeCountdown started by selecting a strike or a
     * DelayedActionTimer started by sharing. Each starter cancels the previous timer before
     * replacing it.
     */
    public CountDownTimer rewardTimer;

    // Others
    public final List<Strike> strikes = new ArrayList<>();
    /**
     * selectedIndex is the position in strikes of the strike now on screen; unlockedCount is how
     * many strikes, counted from index 0, the user may see, and it is set only by addLevelXp.
     */
    public int selectedIndex = 0, unlockedCount;
    public View selectedView;
    /**
     * The whole part is the shown level and the fraction is progress toward the next; for example,
     * 3.5 shows "Level 3" with the bar at 50. It starts at 1 and is written to preferences after
     * every change.
     */
    public float userLevel;
    /**
     * Wall-clock millisecond times before which the matching reward cannot be earned again;
     * renewCooldown compares the current time against them and returns the next one.
     */
    public long openStrikeTime, favoriteStrikeTime, shareTime;
    /**
     * showingAllStrikes is true while the categorized list is shown, and drawerOpen starts true
     * because onCreate opens the drawer.
     */
    public boolean advancedExpanded,handExpanded , kickExpanded,
            punchExpanded, elbowExpanded, showingAllStrikes = true,
            noAdsPurchased , paidStrikesPurchased,isTablet,
            drawerOpen = true, fullscreen ,launchingActivity, rewardTimerRunning;
    /**
     * Static, so every instance of this activity shares them; onCreate sets controlsHidden back to
     * true and reloads musicOn from preferences.
     */
    public static boolean controlsHidden,musicOn;
    /**
     * Static and built in onCreate only while AdManager.adsEnabled is true, so an activity
     * instance created while that flag is false keeps using the existing player; releaseResources
     * releases it and sets the flag back.
     */
    public static p0 backgroundPlayer;
    /**
     * Posted on AdManager.handler five seconds after a banner load fails.
     */
    public Runnable adRetryRunnable;
    public String mediaBaseUri ;
    public d.f.b.e.a.e.a reviewManager;
    public ReviewInfo reviewInfo;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;

    /**
     * adVideoXpCount counts today's rewarded videos, from 0 to 3, and scheduleDailyReward resets
     * it; exitRateNumber is the countdown exitApp uses to decide when to ask for a rating, stored
     * under exitratenumber and starting at 80.
     */
    public int adVideoXpCount,exitRateNumber;
    /**
     * lastRewardBoot and lastRewardSystem are the boot-clock and wall-clock times when the daily
     * reset was last anchored, and tillNextReward is the milliseconds from that anchor to the
     * reset; keeping both clocks lets onResume notice reboots and clock changes.
     */
    public long lastRewardBoot,lastRewardSystem,tillNextReward;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set at the end of onCreate and cleared by dailyGo and releaseResources.
     */
    public static MainActivity activeInstance = null;

    // In-App billing
    public SkuDetails noadsSku, paidStrikesSku;
    public String noadsPrice,paidStrikesPrice;
    /**
     * Becomes true only in onBillingInitialized, so it stays false when the billing processor was
     * never created, and every purchase path checks it first.
     */
    public boolean billingSupported;
    public d.c.a.a.a.c_2 billingProcessor;


    /**
     * Sets up the screen in an order that later steps depend on: views and the banner listener,
     * then saved state from preferences, the one-time player and ad setup, the strike list and its
     * rows, and finally level, unlocks, drawer state, the review request and ad preloads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Giving the configuration an English locale's layout direction keeps the drawer, rows and
        // buttons left-to-right even when the device language is right-to-left.
        Configuration config = getResources().getConfiguration();
        config.setLayoutDirection(new Locale("en"));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        setContentView(R.layout.activity_main);
        activity = this;
        rewardTimerRunning = false;
        noAdsPurchased = false;
        // These are static, so they are reset here in case an earlier instance left other values;
        // musicOn is then reloaded from preferences.
        controlsHidden = true;
        musicOn =true;
        if (getSupportActionBar() != null) {
            // hide the home icon and the title of the action bar
            getSupportActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_HOME);
            getSupportActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
        }
        moreAppsIntent = new Intent(MainActivity.this, MoreappsActivity.class);
        dailyIntent = new Intent(MainActivity.this, DailyActivity.class);
        FirebaseAnalytics.getInstance(this);
        String licenseKey = getResources().getString(R.string.EncodedPublicKey);
        PackageManager packageManager = activity.getPackageManager();
        // Asks for services that answer the Play billing bind action inside the Play Store
        // package. An empty result leaves billingProcessor null and billingSupported false, which
        // every purchase path checks before touching the processor.
        Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingIntent.setPackage("com.android.vending");
        List<ResolveInfo> billingServices = packageManager.queryIntentServices(billingIntent, 0);
        // create the billing processor only when the Play billing service is available
        if (billingServices != null && billingServices.size() > 0) {
            billingProcessor = new d.c.a.a.a.c_2(this,licenseKey,"YOUR_MERCHANT_ID",this);
            billingProcessor.e();
        }
        NavigationView navigationView = findViewById(R.id.navigationView);
        // Clearing the tint list shows the drawer menu icons in their own colors instead of a
        // single tint.
        navigationView.setItemIconTintList(null);
        punchBtn= findViewById(R.id.punchBtn);
        handBtn= findViewById(R.id.handBtn);
        elbowBtn= findViewById(R.id.elbowBtn);
        kickBtn= findViewById(R.id.kickBtn);
        advancedBtn = findViewById(R.id.advancedBtn);
        // Captured before invisibleList first replaces the button's params, so openFavoriteStrikes
        // can restore every category button to this original size.
        punchBtnParams = (LinearLayout.LayoutParams) punchBtn.getLayoutParams();
        punchLinear = findViewById(R.id.punchLinear);
        handLinear = findViewById(R.id.handLinear);
        elbowLinear = findViewById(R.id.elbowLinear);
        kickLinear = findViewById(R.id.kickLinear);
        advancedLinear = findViewById(R.id.advancedLinear);
        @SuppressLint("InflateParams") View customView =
                View.inflate(this,
                        R.layout.custom_actionbar, null);
        strikeTitle = findViewById(R.id.strikeTitle);
        // The level text and progress bar come from the inflated action-bar view, not the activity
        // layout, so they must be looked up on customView.
        lvlTxtView = customView.findViewById(R.id.lvlTxtView);
        lvlProgBar = customView.findViewById(R.id.lvlProgBar);
        adView = findViewById(R.id.adView);
        whiteImageSpace = findViewById(R.id.whiteImageSpace);
        whiteImageSpace2 = findViewById(R.id.whiteImageSpace2);
        adLinear = findViewById(R.id.adLinear);
        fullscreenBtn = findViewById(R.id.fullscreenBtn);
        strikeVideo = findViewById(R.id.strikeVideoView);
        navScroll = findViewById(R.id.navigationScrollView);
        musicTurnImg = findViewById(R.id.musicTurnImgView);
        // A completion listener is set on the video view so the strike clip can restart when it
        // ends.
        strikeVideo.setOnCompletionListener(new StrikeVideoLoopListener(this));
        descText = findViewById(R.id.descTextView);
        favBtn = findViewById(R.id.favBtn);
        getSupportActionBar().setCustomView(customView);
        // show the custom action bar view
        getSupportActionBar()
                .setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
        descScroll = findViewById(R.id.descScrollView);
        descScrollParams = (LinearLayout.LayoutParams) descScroll.getLayoutParams();
        // Margins are given as 20 dp and converted to pixels with the screen density; on a density
        // of 2.0 this is 40 pixels above and below.
        LinearLayout.LayoutParams scrollTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollTextParams.gravity = Gravity.CENTER;
        scrollTextParams.bottomMargin = scrollTextParams.topMargin = (int) (20 * getApplicationContext().getResources().getDisplayMetrics().density);
        // A zero-height banner container is used to collapse the ad area once no-ads is owned.
        adParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        adParams.gravity = Gravity.CENTER;
        adView.setAdListener(new AdListener() {
                                 @Override
                                 public void onAdClosed() {
                                     // After a banner ad is closed, another one is requested
                                     // unless no-ads has been bought in the meantime.
                                     super.onAdClosed();
                                     if(!noAdsPurchased){
                                         adView.loadAd(new AdRequest.Builder().build());
                                     }
                                 }
                                 @Override
                                 public void onAdFailedToLoad(LoadAdError loadAdError) {
                                     // Removing any queued retry before posting keeps at most one
                                     // retry pending, so repeated failures retry every five
                                     // seconds instead of piling up.
                                     AdManager.handler.removeCallbacks(adRetryRunnable);
                                     AdManager.handler.postDelayed(adRetryRunnable, 5000);
                                 }
                                 @Override
                                 public void onAdLoaded() {
                                     super.onAdLoaded();
                                     adView.setBackgroundColor(Color.BLACK);
                                 }
                             });
        // All persistent state lives in the private "Saves" file, and each write in this class
        // goes through the one shared editor with apply.
        prefs = activity.getSharedPreferences("Saves" , Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Defaults apply on first launch: level 1, cooldown times of 0 so each reward is due at
        // once, no purchases, and an exit countdown of 80.
        userLevel = prefs.getFloat("userLevel", 1);
        long openAppTime = prefs.getLong("openApp", 0);
        openStrikeTime = prefs.getLong("openStrike", 0);
        favoriteStrikeTime = prefs.getLong("favoriteStrike", 0);
        shareTime = prefs.getLong("share", 0);
        // Purchases are cached in preferences, so ads and locks are right before the billing
        // service connects.
        noAdsPurchased = prefs.getBoolean("noadssaved", false);
        paidStrikesPurchased = prefs.getBoolean("paidstrikesaved", false);
        adVideoXpCount = prefs.getInt("adVideoXpNum" , 0);
        lastRewardBoot = prefs.getLong("lastRewardTimeBoot",0);
        lastRewardSystem = prefs.getLong("lastRewardTimeSystem",0);
        tillNextReward = prefs.getLong("tillNextReward",0);
        exitRateNumber = prefs.getInt("exitratenumber" , 80);
        musicOn = prefs.getBoolean("musicMPPlayingFlag" , true);
        // Runs only while AdManager.adsEnabled is true; the end of onCreate sets it false and
        // releaseResources sets it true again, so a new instance created in between reuses the
        // static player and skips the ad setup.
        if (AdManager.adsEnabled) {
            // build the background music player
            p0.b_2 exoBuilder = new p0.b_2(this);
            c.t.b.a.w0.a.h(!exoBuilder.i);
            exoBuilder.i = true;
            backgroundPlayer = new p0(exoBuilder.a, exoBuilder.b, exoBuilder.d_5, exoBuilder.e,
                    exoBuilder.f, exoBuilder.g, exoBuilder.c, exoBuilder.h);
            String appName = getString(R.string.app_name);
            // "?" stays in the user agent if the package lookup fails.
            String versionName = "?";
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {}
            // The user agent is the app name and version, followed by the Android release and the
            // player library tag.
            final String userAgent = appName + "/" + versionName + " (Linux;Android "
                    + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.11.3";
            q mediaDataSourceFactory = new q(this, userAgent);
            d.f.b.b.w0.f_2 mediaExtractorFactory = new d.f.b.b.w0.f_2();
            d.f.b.b.v0.e_2<d.f.b.b.v0.g_2> drmSessionManager = d.f.b.b.v0.e_2.a_4;
            d.f.b.b.d1.t loadErrorPolicy = new d.f.b.b.d1.t();
            // The music is played from the raw resource mainmusic inside the app package.
            Uri musicUri = RawResourceDataSource.buildRawResourceUri(R.raw.mainmusic);
            k mediaSource = new d.f.b.b.z0.s(musicUri, mediaDataSourceFactory, mediaExtractorFactory,
                    drmSessionManager, loadErrorPolicy, null, 1048576, null);
            // prepare the player with the music source
            p0 player = backgroundPlayer;
            player.l();
            p oldSource = player.w;
            if (oldSource != null) {
                oldSource.d(player.m);
                d.f.b.b.s0.a analyticsCollector = player.m;
                for (d.f.b.b.s0.a.a_2 info : new ArrayList<d.f.b.b.s0.a.a_2>(analyticsCollector.d_5.a)) {
                    analyticsCollector.H(info.c, info.a);
                }
            }
            player.w = mediaSource;
            mediaSource.g(player.d_5, player.m);
            d.f.b.b.p audioFocusManager = player.o_2;
            boolean playWhenReady = player.K();
            int playerCommand;
            if (playWhenReady) {
                if (audioFocusManager.d_5 != 0) {
                    audioFocusManager.a(true);
                }
                playerCommand = 1;
            } else {
                playerCommand = -1;
            }
            player.k(player.K(), playerCommand);
            y playerImpl = player.c_4;
            g0 playbackInfo = playerImpl.i(true, true, true, 2);
            playerImpl.o = true;
            playerImpl.n++;
            playerImpl.f.g.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
            playerImpl.o(playbackInfo, false, 4, 1, false);
            // repeat the music endlessly
            player = backgroundPlayer;
            player.l();
            y repeatImpl = player.c_4;
            // The repeat setting is changed and its message sent only when it is not already 1, so
            // running this block again changes nothing.
            if (repeatImpl.m != 1) {
                repeatImpl.m = 1;
                repeatImpl.f.g.a.obtainMessage(12, 1, 0).sendToTarget();
                repeatImpl.l(new l(1));
            }
        }
        // The music icon follows the saved setting; the player itself is started in onResume when
        // musicOn is true.
        if(musicOn){
            musicTurnImg.setImageResource( R.drawable.musicon);
        }else{
            musicTurnImg.setImageResource( R.drawable.musicoff);
        }
        // A zero boot anchor means no reset has been scheduled yet, as on first launch, or that
        // onResume cleared it after the clock was moved back.
        if(lastRewardBoot == 0){
            scheduleDailyReward();
        }
        // Created before the banner's first loadAd below, so a load failure always has a runnable
        // to post.
        adRetryRunnable = new AdLoadRunnable(this);
        // With a raw resource id appended, this becomes an android.resource URI for the package
        // that the video view can open.
        mediaBaseUri =
                "android.resource://" + getPackageName() + "/";
        drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle subclass keeps drawerOpen in step with the drawer so onBackPressed can decide
        // whether to close or open it.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawerOpen = true;
                super.onDrawerOpened(drawerView);
            }
            @Override
            public void onDrawerClosed(View drawerView) {
                drawerOpen = false;
                super.onDrawerClosed(drawerView);
            }
        };
        noadsBtn = findViewById(R.id.noadsBtn);
        // Without no-ads the banner is requested; with it, the banner container and the no-ads
        // button are collapsed to zero size.
        if(!noAdsPurchased) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adLinear.setLayoutParams(adParams);
            noadsBtn.setLayoutParams (new LinearLayout.LayoutParams(0,0));
        }
        // Each strike is given the name, the row's view id (day), the description (title), the raw
        // video id (count) and the category (code).
        String name= getString(R.string.jab_punch_title);
        String title= getString(R.string.jabpunch_desc);
        int day = R.id.jabPunch_item;
        int count =  R.raw.jabpunch;
        String code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //2
        name = getString(R.string.straight_punch_title);
        title= getString(R.string.straightpunch_desc);
        day = R.id.straightPunch_item;
        count =  R.raw.straightpunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //3
        name = getString(R.string.backfist_punch_title);
        title= getString(R.string.backfistpunch_desc);
        day = R.id.backfistPunch_item;
        count =  R.raw.backfistpunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //4
        name = getString(R.string.hook_punch_title);
        title= getString(R.string.hookpunch_desc);
        day = R.id.hookPunch_item;
        count =  R.raw.hookpunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //5
        name = getString(R.string.round_punch_title);
        title= getString(R.string.roundpunch_desc);
        day = R.id.roundPunch_item;
        count =  R.raw.roundpunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //6
        name = getString(R.string.inverted_punch_title);
        title= getString(R.string.invertedpunch_desc);
        day = R.id.invertedPunch_item;
        count =  R.raw.invertedpunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //7
        name = getString(R.string.vertical_punch_title);
        title= getString(R.string.verticalpunch_desc);
        day = R.id.verticalPunch_item;
        count =  R.raw.verticalpunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //8
        name = getString(R.string.snap_punch_title);
        title= getString(R.string.snappunch_desc);
        day = R.id.snapPunch_item;
        count =  R.raw.snappunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //9
        name = getString(R.string.mountain_punch_title);
        title= getString(R.string.mountainpunch_desc);
        day = R.id.mountainPunch_item;
        count =  R.raw.mountainpunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //10
        name = getString(R.string.rising_punch_title);
        title= getString(R.string.risingpunch_desc);
        day = R.id.risingPunch_item;
        count =  R.raw.risingpunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //11
        name = getString(R.string.back_hand_cross_punch_title);
        title= getString(R.string.backhandcrosspunch_desc);
        day = R.id.backhandcrossPunch_item;
        count =  R.raw.backhandcrosspunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //12
        name = getString(R.string.lunge_punch_title);
        title= getString(R.string.lungepunch_desc);
        day = R.id.lungePunch_item;
        count =  R.raw.lungepunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //13
        name = getString(R.string.reverse_punch_title);
        title= getString(R.string.reversepunch_desc);
        day = R.id.reversePunch_item;
        count =  R.raw.reversepunch;
        code = "punch";
        strikes.add(new Strike(name,day,title,count,code));
        //14
        name = getString(R.string.palm_title);
        title= getString(R.string.palmhand_desc);
        day = R.id.palmHand_item;
        count =  R.raw.palmhand;
        code = "hand";
        strikes.add(new Strike(name,day,title,count,code));
        //15
        name =  getString(R.string.knife_hand_title);
        title= getString(R.string.knifehand_desc);
        day = R.id.knifeHand_item;
        count =  R.raw.knifehand;
        code = "hand";
        strikes.add(new Strike(name,day,title,count,code));
        //16
        name = getString(R.string.uppercut_elbow_title);
        title= getString(R.string.uppercutelbow_desc);
        day = R.id.uppercutElbow_item;
        count =  R.raw.uppercutelbow;
        code = "elbow";
        strikes.add(new Strike(name,day,title,count,code));
        //17
        name = getString(R.string.forward_elbow_title);
        title= getString(R.string.forwardelbow_desc);
        day = R.id.forwardElbow_item;
        count =  R.raw.forwardelbow;
        code = "elbow";
        strikes.add(new Strike(name,day,title,count,code));
        //18
        name = getString(R.string.round_elbow_title);
        title= getString(R.string.roundelbow_desc);
        day = R.id.roundElbow_item;
        count =  R.raw.roundelbow;
        code = "elbow";
        strikes.add(new Strike(name,day,title,count,code));
        //19
        name = getString(R.string.front_kick_title);
        title= getString(R.string.frontkick_desc);
        day = R.id.frontKick_item;
        count =  R.raw.frontkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //20
        name = getString(R.string.front_thrust_kick_title);
        title= getString(R.string.frontthrustkick_desc);
        day = R.id.frontthrustKick_item;
        count =  R.raw.frontthrustkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //21
        name =  getString(R.string.front_snap_kick_title);
        title= getString(R.string.frontsnapkick_desc);
        day = R.id.frontsnapKick_item;
        count =  R.raw.frontsnapkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //22
        name = getString(R.string.slide_front_kick_title);
        title= getString(R.string.slidefrontkick_desc);
        day = R.id.slidefrontKick_item;
        count =  R.raw.slidefrontkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //23
        name = getString(R.string.jump_front_kick_title);
        title= getString(R.string.jumpfrontkick_desc);
        day = R.id.jumpfrontKick_item;
        count =  R.raw.jumpfrontkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //24
        name = getString(R.string.round_kick_title);
        title= getString(R.string.roundkick_desc);
        day = R.id.roundKick_item;
        count =  R.raw.roundkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //25
        name = getString(R.string.downward_round_kick_title);
        title= getString(R.string.downwardroundkick_desc);
        day = R.id.downwardroundKick_item;
        count =  R.raw.downwardroundkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //26
        name = getString(R.string.low_round_kick_title);
        title= getString(R.string.lowroundkick_desc);
        day = R.id.lowroundKick_item;
        count =  R.raw.lowroundkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //27
        name = getString(R.string.slide_round_kick_title);
        title= getString(R.string.slideroundkick_desc);
        day = R.id.slideroundKick_item;
        count =  R.raw.slideroundkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //28
        name = getString(R.string.jump_round_kick_title);
        title= getString(R.string.jumproundkick_desc);
        day = R.id.jumproundKick_item;
        count =  R.raw.jumproundkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //29
        name = getString(R.string.side_kick_title);
        title= getString(R.string.sidekick_desc);
        day = R.id.sideKick_item;
        count =  R.raw.sidekick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //30
        name = getString(R.string.side_thrust_kick_title);
        title= getString(R.string.sidethrustkick_desc);
        day = R.id.sidethrustKick_item;
        count =  R.raw.sidethrustkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //31
        name = getString(R.string.side_snap_kick_title);
        title= getString(R.string.sidesnapkick_desc);
        day = R.id.sidesnapKick_item;
        count =  R.raw.sidesnapkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //32
        name = getString(R.string.step_side_kick_title);
        title= getString(R.string.stepsidekick_desc);
        day = R.id.stepsideKick_item;
        count =  R.raw.stepsidekick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //33
        name = getString(R.string.jump_side_kick_title);
        title= getString(R.string.jumpsidekick_desc);
        day = R.id.jumpsideKick_item;
        count =  R.raw.jumpsidekick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //34
        name = getString(R.string.axe_kick_title);
        title= getString(R.string.axekick_desc);
        day = R.id.axeKick_item;
        count =  R.raw.axekick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //35
        name = getString(R.string.jump_axe_kick_title);
        title= getString(R.string.jumpaxekick_desc);
        day = R.id.jumpaxeKick_item;
        count =  R.raw.jumpaxekick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //36
        name = getString(R.string.hook_kick_title);
        title= getString(R.string.hookkick_desc);
        day = R.id.hookKick_item;
        count =  R.raw.hookkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //37
        name = getString(R.string.twist_kick_title);
        title= getString(R.string.twistkick_desc);
        day = R.id.twistKick_item;
        count =  R.raw.twistkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //38
        name = getString(R.string.back_kick_title);
        title= getString(R.string.backkick_desc);
        day = R.id.backKick_item;
        count =  R.raw.backkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //39
        name = getString(R.string.back_thrust_kick_title);
        title= getString(R.string.backthrustkick_desc);
        day = R.id.backthrustKick_item;
        count =  R.raw.backthrustkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //40
        name = getString(R.string.toe_kick_title);
        title= getString(R.string.toekick_desc);
        day = R.id.toeKick_item;
        count =  R.raw.toekick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //41
        name = getString(R.string.joint_kick_title);
        title= getString(R.string.jointkick_desc);
        day = R.id.jointKick_item;
        count =  R.raw.jointkick;
        code = "kick";
        strikes.add(new Strike(name,day,title,count,code));
        //42
        name = getString(R.string.spin_backfist_punch_title);
        // Index 41, this first advanced strike, falls within the 42 strikes unlocked at level 1;
        // the 16 entries after it are the ones that level-ups and the paid unlock reveal.
        title= getString(R.string.spinbackfistpunch_desc);
        day = R.id.spinbackfistPunch_item;
        count =  R.raw.spinbackfistpunch;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //43
        name = getString(R.string.double_fist_punch_title);
        title= getString(R.string.doublefistpunch_desc);
        day = R.id.doublefistPunch_item;
        count =  R.raw.doublefistpunch;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //44
        name = getString(R.string.two_finger_spear_title);
        title= getString(R.string.twofingerspearhand_desc);
        day = R.id.twofingerspearHand_item;
        count =  R.raw.twofingerspearhand;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //45
        name = getString(R.string.downward_elbow_title);
        title= getString(R.string.downwardelbow_desc);
        day = R.id.downwardElbow_item;
        count =  R.raw.downwardelbow;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //46
        name = getString(R.string.spin_elbow_title);
        title= getString(R.string.spinelbow_desc);
        day = R.id.spinElbow_item;
        count =  R.raw.spinelbow;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //47
        name = getString(R.string.side_elbow_title);
        title= getString(R.string.sideelbow_desc);
        day = R.id.sideElbow_item;
        count =  R.raw.sideelbow;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //48
        name = getString(R.string.jump_double_front_kick_title);
        title= getString(R.string.jumpdoublefrontkick_desc);
        day = R.id.jumpdoublefrontKick_item;
        count =  R.raw.jumpdoublefrontkick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //49
        name = getString(R.string.spin_round_kick_title);
        title= getString(R.string.spinroundkick_desc);
        day = R.id.spinroundKick_item;
        count =  R.raw.spinroundkick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //50
        name = getString(R.string.double_round_kick_title);
        title= getString(R.string.doubleroundkick_desc);
        day = R.id.doubleroundKick_item;
        count =  R.raw.doubleroundkick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //51
        name = getString(R.string.jump_double_round_kick_title);
        title= getString(R.string.jumpdoubleroundkick_desc);
        day = R.id.jumpdoubleroundKick_item;
        count =  R.raw.jumpdoubleroundkick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //52
        name = getString(R.string.tornado_kick_title);
        title= getString(R.string.tornadokick_desc);
        day = R.id.tornadoKick_item;
        count =  R.raw.tornadokick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //53
        name = getString(R.string.spin_axe_kick_title);
        title= getString(R.string.spinaxekick_desc);
        day = R.id.spinaxeKick_item;
        count =  R.raw.spinaxekick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //54
        name = getString(R.string.jump_spin_axe_kick_title);
        title= getString(R.string.jumpspinaxekick_desc);
        day = R.id.jumpspinaxeKick_item;
        count =  R.raw.jumpspinaxekick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //55
        name = getString(R.string.spin_hook_kick_title);
        title= getString(R.string.spinhookkick_desc);
        day = R.id.spinhookKick_item;
        count =  R.raw.spinhookkick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //56
        name = getString(R.string.jump_spin_hook_kick_title);
        title= getString(R.string.jumpspinhookkick_desc);
        day = R.id.jumpspinhookKick_item;
        count =  R.raw.jumpspinhookkick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //57
        name = getString(R.string.jump_back_kick_title);
        title= getString(R.string.jumpbackkick_desc);
        day = R.id.jumpbackKick_item;
        count =  R.raw.jumpbackkick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        //58
        name = getString(R.string.stomp_kick_title);
        title= getString(R.string.stompkick_desc);
        day = R.id.stompKick_item;
        count =  R.raw.stompkick;
        code = "advanced";
        strikes.add(new Strike(name,day,title,count,code));
        // i tracks each strike's index in the list so its favorite key matches its position.
        int i = 0;
        for(Strike s : strikes){
            final View item = View.inflate(this, R.layout.strike_item, null);
            TextView text = item.findViewById(R.id.strikeTextView);
            text.setText(s.name);
            View itemLayout = item.findViewById(R.id.strikeItemId);
            // The row takes the strike's rowId, which lets selectedStrike match a tapped row back
            // to its strike and lets other methods find the row with findViewById.
            itemLayout.setId(s.rowId);
            // A strike with any other category gets no row in any list.
            switch (s.category) {
                case "punch":
                    punchLinear.addView(item);
                    break;
                case "hand":
                    handLinear.addView(item);
                    break;
                case "elbow":
                    elbowLinear.addView(item);
                    break;
                case "kick":
                    kickLinear.addView(item);
                    break;
                case "advanced":
                    advancedLinear.addView(item);
                    break;
            }
            // All five lists are collapsed to zero height on each pass, so every category starts
            // closed whatever rows it holds.
            invisibleList(punchLinear);
            invisibleList(handLinear);
            invisibleList(elbowLinear);
            invisibleList(kickLinear);
            invisibleList(advancedLinear);
            // Keys follow list position: the jab is "FavoriteList_0" and the first advanced strike
            // is "FavoriteList_41".
            s.favoriteKey = "FavoriteList_" + i;
            s.favorite = prefs.getBoolean(s.favoriteKey, false);
            i++;
        }
        howToLevelTxt = findViewById(R.id.howtolevelTextView);
        freeXpBtn= findViewById(R.id.freeXpBtn);
        paidStrikesBtn= findViewById(R.id.paidstrikesBtn);
        howToLevelParams = (LinearLayout.LayoutParams) howToLevelTxt.getLayoutParams();
        freeXpParams = (LinearLayout.LayoutParams) freeXpBtn.getLayoutParams();
        paidStrikesParams = (LinearLayout.LayoutParams) paidStrikesBtn.getLayoutParams();
        // The help text and both unlock buttons start hidden; toggleCategory shows them when the
        // advanced list opens while strikes are still locked.
        invisibleList(howToLevelTxt);
        invisibleList(freeXpBtn);
        invisibleList(paidStrikesBtn);
        for (i = 42; i < strikes.size(); i++) {
            // hide the advanced strikes that are still locked
            invisibleList(findViewById(strikes.get(i).rowId));
        }
        // Saved favorites get the favorite icon at the right end of their row's text.
        for (i = 0; i < strikes.size(); i++) {
            if(strikes.get(i).favorite) {
                ((TextView)findViewById(strikes.get(i).rowId).findViewById(R.id.strikeTextView)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btnfavorite, 0);
            }
        }
        // Adding 0 XP just recomputes unlockedCount, the level display and the visible advanced
        // rows from the saved level; a saved 4.3 gives unlockedCount 45 and shows indices 42 to
        // 44.
        addLevelXp(0f,paidStrikesPurchased);
        // Gives 0.2 XP at most once per 1440 minutes, one day, on opening the app; the returned
        // time is discarded because openApp is only read here.
        renewCooldown(1440,openAppTime,"openApp",0.2f);
        if (drawerToggle != null) {
            drawerLayout.addDrawerListener(drawerToggle);
        }
        drawerToggle.syncState();
        // The tablet layout is recognized by the presence of a view that only it contains, which
        // changes how onConfigurationChanged and onBackPressed behave.
        isTablet = findViewById(R.id.activity_main_tablet) != null;
        // The drawer starts open, matching drawerOpen's initial true value.
        drawerLayout.openDrawer(Gravity.START);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        d.f.b.d.a.H0(getPackageManager(),new ComponentName(getPackageName() , PlayCoreDialogWrapperActivity.class.getName()), PackageManager.DONT_KILL_APP);

        // request the in-app review info
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = new d.f.b.e.a.e.a(new d.f.b.e.a.e.e_2(context));
        d.f.b.e.a.e.e_2 reviewService = reviewManager.a;
        d.f.b.e.a.e.e_2.c.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        n reviewTaskSource = new n<>();
        reviewService.a.a(new d.f.b.e.a.e.c_2(reviewService, reviewTaskSource, reviewTaskSource));
        d.f.b.e.a.g.r reviewTask = reviewTaskSource.a;
        // The review info result is handed to a ReviewInfoListener; exitApp starts the review flow
        // only when reviewInfo is non-null.
        reviewTask.b.a(new g_2<>(e_2.a, new ReviewInfoListener(this)));
        reviewTask.c();
        activeInstance = this;
        // An interstitial is requested when none is loading, or when the loaded one is past
        // isInterstitialExpired with 1, and never once no-ads is owned.
        if((!AdManager.interstitialLoading || (AdManager.interstitialLoadedAt != 0 && AdManager.isInterstitialExpired(1 , AdManager.interstitialLoadedAt))) && !noAdsPurchased){
            AdManager.loadInterstitial(this);
        }
        // The rewarded video follows the same rule, and is also skipped when all strikes are
        // bought or today's three videos are used.
        if((!AdManager.rewardLoading || (AdManager.rewardLoadedAt != 0 && AdManager.isRewardExpired(1 , AdManager.rewardLoadedAt))) && !paidStrikesPurchased && adVideoXpCount!=3){
            AdManager.loadRewardedAd(this);
        }
        // The free-XP button's background shows whether a rewarded video is ready right now.
        if(userLevel < 18 && !paidStrikesPurchased) {
            if (AdManager.rewardedAd != null) {
                freeXpBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_ad_shape, null));
            } else {
                freeXpBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_ad_shape_tapped, null));
            }
            // Each video watched today raises the offer: after two, the count is 2 and the label
            // offers 30%; at 3 the button is greyed out until the daily reset.
            switch (adVideoXpCount){
                case 0:
                    freeXpBtn.setText("Watch Ad Video to Get 20% Level");
                    break;
                case 1:
                    freeXpBtn.setText("Watch Ad Video to Get 25% Level");
                    break;
                case 2:
                    freeXpBtn.setText("Watch Ad Video to Get 30% Level");
                    break;
                case 3:
                    freeXpBtn.setText("Come Tomorrow For More");
                    freeXpBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_ad_shape_tapped, null));
                    break;
            }
        }
        // AdManager is initialized once and the flag lowered, which also stops the player block
        // above from running for a later instance.
        if (AdManager.adsEnabled) {
            AdManager.initialize();
            AdManager.adsEnabled = false;
        }
    }
    /**
     * Opens a closed list or closes an open one and returns the new state, which callers store in
     * the matching expanded flag. Passing the negation of the current flag re-applies the current
     * state: a true flag passed as false opens the list again and returns true.
     */
    public boolean toggleCategory(String category, boolean expanded, Button button, LinearLayout linear, boolean scroll) {
        if (!expanded) {
            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_categories_shape_tapped, null));
            visibleList(linear);
            // The button's top is read now and the scroll is posted, so the scroll runs after the
            // newly opened list has been laid out.
            if (scroll) {
                final int height = button.getTop();
                navScroll.post(new ScrollRunnable(this, height));
            }
            // The level help and unlock buttons appear under the advanced list only while strikes
            // remain locked, below level 18 without the paid unlock.
            if (category.equals("advanced") && userLevel < 18 && !paidStrikesPurchased) {
                howToLevelTxt.setLayoutParams(howToLevelParams);
                freeXpBtn.setLayoutParams(freeXpParams);
                paidStrikesBtn.setLayoutParams(paidStrikesParams);
            }
        } else {
            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_categories_shape, null));
            invisibleList(linear);
            if (category.equals("advanced")) {
                invisibleList(howToLevelTxt);
                invisibleList(freeXpBtn);
                invisibleList(paidStrikesBtn);
            }
        }
        return !expanded;
    }
    /**
     * Handles a tap on a strike row by comparing the view's id with every strike's rowId; a view
     * that matches no strike changes nothing.
     */
    public void selectedStrike(View view) {
        for (int i = 0; i < strikes.size(); i++) {
            if (view.getId() == strikes.get(i).rowId) {
                // The previous row loses its highlight before the new one is marked, so only one
                // row is highlighted at a time.
                if (selectedView != null) {
                    selectedView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_item_shape, null));
                    ((TextView) selectedView.findViewById(R.id.strikeTextView)).setTextColor(getResources().getColor(R.color.White));
                }
                view.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_item_shape_tapped, null));
                ((TextView) view.findViewById(R.id.strikeTextView)).setTextColor(getResources().getColor(R.color.Gray));
                selectedView = view;
                // interstitialPending is set before the ad is shown so the pause the ad causes
                // does not cancel the reward timer; onResume clears it afterward.
                if(AdManager.interstitialAd != null && AdManager.interstitialAllowed && !noAdsPurchased) {
                    AdManager.interstitialPending = true;
                    AdManager.interstitialAd.show(this);
                }
                // The playback controls and banner are revealed on the first selection after
                // onCreate and stay visible after that.
                if (controlsHidden) {
                    controlsHidden = false;
                    favBtn.setVisibility(View.VISIBLE);
                    musicTurnImg.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.VISIBLE);
                    whiteImageSpace.setVisibility(View.VISIBLE);
                    whiteImageSpace2.setVisibility(View.VISIBLE);
                    fullscreenBtn.setVisibility(View.VISIBLE);
                }
                if (strikes.get(i).favorite) {
                    favBtn.setText(R.string.added_favorite);
                    favBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btnfavorite, 0);
                } else {
                    favBtn.setText(R.string.add_favorite);
                    favBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btnfavorite_add, 0);
                }
                // Opening strikes pays 0.15 XP at most once per 3 minutes; two strikes opened a
                // minute apart earn it only once.
                openStrikeTime = renewCooldown(3, openStrikeTime, "openStrike", 0.15f);
                // A fresh 60-second StrikeCountdown with one-second ticks and 0.15 replaces any
                // running timer, and rewardTimerRunning lets onPause cancel it if the user leaves.
                long waitTime = 60;
                if(rewardTimer != null){
                    rewardTimer.cancel();
                }
                rewardTimerRunning = true;
                rewardTimer = new StrikeCountdown(this,1000 * waitTime, 1000, 0.15f).start();
                selectedIndex = i;
                strikeTitle.setText(strikes.get(i).name);
                descText.setText(strikes.get(i).description);
                drawerLayout.closeDrawers();
                // The video path is the resource base URI plus the strike's raw video id.
                strikeVideo.setVideoPath(mediaBaseUri + strikes.get(i).videoId);
                strikeVideo.start();
                // The description is scrolled back to the top 100 ms later, after the new text has
                // been set.
                descScroll.postDelayed(new ScrollToTopRunnable(this), 100L);
            }
        }
    }
    /**
     * Uses backgroundPlayer.g() as the test rather than musicOn, switches the player and icon, and
     * saves the new choice under musicMPPlayingFlag for the next launch.
     */
    public void turnMusic(View view) {
        if (backgroundPlayer.g()) {
            backgroundPlayer.j(false);
            musicTurnImg.setImageResource(R.drawable.musicoff);
            musicOn = false;
            prefsEditor.putBoolean("musicMPPlayingFlag" , false).apply();
        } else {
            backgroundPlayer.j(true);
            musicTurnImg.setImageResource(R.drawable.musicon);
            musicOn = true;
            prefsEditor.putBoolean("musicMPPlayingFlag" , true).apply();
        }
    }
    /**
     * Click handler for the five category buttons; each call flips one list and stores the
     * returned state, scrolling the drawer to the button when it opens.
     */
    public void categoryBtn(View view) {
        switch (view.getId()) {
            case R.id.punchBtn:
                punchExpanded = toggleCategory("punch", punchExpanded, punchBtn, punchLinear, true);
                break;
            case R.id.handBtn:
                handExpanded = toggleCategory("hand", handExpanded, handBtn, handLinear, true);
                break;
            case R.id.elbowBtn:
                elbowExpanded = toggleCategory("elbow", elbowExpanded, elbowBtn, elbowLinear, true);
                break;
            case R.id.kickBtn:
                kickExpanded = toggleCategory("kick", kickExpanded, kickBtn, kickLinear, true);
                break;
            case R.id.advancedBtn:
                advancedExpanded = toggleCategory("advanced", advancedExpanded, advancedBtn, advancedLinear, true);
                break;
        }
    }
    /**
     * Switches between the full list and the favorites view. showingAllStrikes is true while the
     * full list is on screen and the button offers the favorites; it is false in the favorites
     * view.
     */
    public void openFavoriteStrikes(View view) {
        if (showingAllStrikes) {
            // Hide the category buttons and expand all lists
            invisibleList(punchBtn);
            invisibleList(handBtn);
            invisibleList(elbowBtn);
            invisibleList(kickBtn);
            invisibleList(advancedBtn);
            visibleList(punchLinear);
            visibleList(handLinear);
            visibleList(elbowLinear);
            visibleList(kickLinear);
            visibleList(advancedLinear);
            // Show all added favorite strikes
            for (int i = 0; i < unlockedCount; i++) {
                if (strikes.get(i).favorite) {
                    visibleList(findViewById(strikes.get(i).rowId));
                } else {
                    invisibleList(findViewById(strikes.get(i).rowId));
                }
            }
            ((Button) view).setText("All Strikes");
            ((Button) view).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.strikesbtn, 0, 0, 0);
            invisibleList(howToLevelTxt);
            invisibleList(freeXpBtn);
            invisibleList(paidStrikesBtn);
            showingAllStrikes = false;
        } else {
            // Show all strikes categories
            punchBtn.setLayoutParams(punchBtnParams);
            handBtn.setLayoutParams(punchBtnParams);
            elbowBtn.setLayoutParams(punchBtnParams);
            kickBtn.setLayoutParams(punchBtnParams);
            advancedBtn.setLayoutParams(punchBtnParams);
            // Rows hidden in the favorites view are made visible again before each list's open or
            // closed state is re-applied.
            for (int i = 0; i < unlockedCount; i++) {
                //set all unlocked strikes visible including advanced strikes
                visibleList(findViewById(strikes.get(i).rowId));
            }
            // Each call passes the negated flag, so every list returns to the state it had before
            // the favorites view, and the return value is ignored because the flag is already
            // right.
            toggleCategory("punch", !punchExpanded, punchBtn, punchLinear, false);
            toggleCategory("hand", !handExpanded, handBtn, handLinear, false);
            toggleCategory("elbow", !elbowExpanded, elbowBtn, elbowLinear, false);
            toggleCategory("kick", !kickExpanded, kickBtn, kickLinear, false);
            toggleCategory("advanced", !advancedExpanded, advancedBtn, advancedLinear, false);
            ((Button) view).setText("Favorite Strikes");
            ((Button) view).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.btnfavorite, 0, 0, 0);
            showingAllStrikes = true;
        }
    }
    /**
     * Switches between portrait and landscape; onConfigurationChanged then hides or restores the
     * title, banner, action bar and drawer.
     */
    public void FullscreenClick(View view) {
        if (fullscreen) {
            view.setBackgroundResource(R.drawable.infullscreen);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreen = false;
        } else {
            view.setBackgroundResource(R.drawable.outfullscreen);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullscreen = true;
        }
    }
    /**
     * The cooldown is checked before the toggle, so the first change in a day, adding or removing,
     * earns 0.2 XP.
     */
    public void addFavoriteStrike(View view) {
        favoriteStrikeTime = renewCooldown(1440, favoriteStrikeTime, "favoriteStrike", 0.2f);
        strikes.get(selectedIndex).favorite = !strikes.get(selectedIndex).favorite;
        prefsEditor.putBoolean(strikes.get(selectedIndex).favoriteKey, strikes.get(selectedIndex).favorite).apply();
        // In the favorites view the row appears or disappears at once, so un-favoriting a strike
        // removes it from that view.
        if (!showingAllStrikes) {
            if (strikes.get(selectedIndex).favorite) {
                visibleList(findViewById(strikes.get(selectedIndex).rowId));
            } else {
                invisibleList(findViewById(strikes.get(selectedIndex).rowId));
            }
        }
        if (strikes.get(selectedIndex).favorite) {
            favBtn.setText(R.string.added_favorite);
            favBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btnfavorite, 0);
            ((TextView) findViewById(strikes.get(selectedIndex).rowId).findViewById(R.id.strikeTextView)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btnfavorite, 0);
        } else {
            favBtn.setText(R.string.add_favorite);
            favBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btnfavorite_add, 0);
            ((TextView) findViewById(strikes.get(selectedIndex).rowId).findViewById(R.id.strikeTextView)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
    /**
     * Cancels any watch timer and clears rewardTimerRunning before starting the share timer, so
     * onPause, which the share chooser triggers, leaves the new timer running.
     */
    public void shareGo(View view) {
        long waitTime = 5;
        long baseTime = shareTime;
        if(rewardTimer != null){
            rewardTimer.cancel();
        }
        rewardTimerRunning = false;
        // The timer gets a 5-second span with one-second ticks, and then the same kind of values
        // that renewCooldown takes: 360 minutes, the saved share time, the "share" key and 0.2 XP.
        rewardTimer = new DelayedActionTimer(this, 1000 * waitTime, 1000, 360, baseTime, "share", 0.2f).start();
        webIntent = new Intent(Intent.ACTION_SEND);
        webIntent.setType("text/plain");
        // The shared text is the Play Store page built from the package name.
        webIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        startActivity(Intent.createChooser(webIntent, "Share \"" + getResources().getString(R.string.app_name) + "\" Via :"));
    }
    /**
     * launchingActivity tells onPause to keep the music playing, and this activity finishes once
     * the next screen starts.
     */
    public void moreAppsGo(View view) {
        launchingActivity = true;
        startActivity(moreAppsIntent);
        finish();
    }
    /**
     * Any open rate dialog is dismissed first, then a new how-to-level dialog is built each time.
     */
    public void howToLevelUpDialog(View view) {
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View dialogView =
                View.inflate(this, R.layout.howtolevel_dialog, null);
        builder.setView(dialogView);
        builder.setIcon(R.drawable.howtolevel);
        builder.setTitle("How to Level up");
        howToLevelDialog = builder.create();
        howToLevelDialog.show();
    }
    public void dismisshowtolevelDlg(View view) {
        if (howToLevelDialog != null && howToLevelDialog.isShowing()) {
            howToLevelDialog.dismiss();
        }
    }
    /**
     * An earlier rate dialog is dismissed before a new one is built and stored, so only one is on
     * screen.
     */
    public void openRateDialog(View view) {
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View dialogView =
                View.inflate(this, R.layout.rate_dialog, null);
        builder.setView(dialogView);
        builder.setIcon(R.drawable.btnstar);
        builder.setTitle("Rate");
        builder.setMessage("Rate the app in Google Play Store");
        rateDialog = builder.create();
        rateDialog.show();
    }
    /**
     * Setting the exit countdown to 99 makes exitApp exit directly from now on without asking for
     * a rating again.
     */
    public void rateGo(View view) {
        exitRateNumber = 99;
        prefsEditor.putInt("exitratenumber" , exitRateNumber).apply();
        webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id="
                        + activity.getPackageName()));
        if (rateDialog != null && rateDialog.isShowing()) {
            rateDialog.dismiss();
        }
        startActivity(webIntent);
    }
    public void dismissRateDlg(View view) {
        if (rateDialog != null && rateDialog.isShowing()) {
            rateDialog.dismiss();
        }
    }
    /**
     * Product details are requested only while billingSupported is true and none are cached; any
     * exception is ignored and the dialog still opens, with a null price if nothing was fetched.
     */
    public void openNoadsDialog(View view) {
        if(billingSupported){
            try{
                if(noadsSku==null)
                    if(billingProcessor.g("com.apps.boody.karatestrikes.noads")!=null){
                        noadsSku = billingProcessor.g("com.apps.boody.karatestrikes.noads");
                        if(noadsSku != null && noadsSku.priceText !=null)
                            noadsPrice = noadsSku.priceText;
                    }}catch (Exception ignored){}
        }
        if (noadsDialog != null) {
            noadsDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View dialogView =
                View.inflate(this, R.layout.noads_dialog, null);
        builder.setView(dialogView);
        ((TextView)dialogView.findViewById(R.id.noads_price)).setText(noadsPrice);
        builder.setIcon(R.drawable.noads);
        builder.setTitle("Remove Ads");
        noadsDialog = builder.create();
        noadsDialog.show();
    }
    /**
     * The button is disabled to stop repeated taps and is enabled again here only when billing is
     * not supported.
     */
    public void removeAdsNow(View view) {
        removeAdsBtn = (Button) view;
        removeAdsBtn.setEnabled(false);
        if(billingSupported){
            billingProcessor.l(activity, "com.apps.boody.karatestrikes.noads");
        }else{
            Toast.makeText(activity, "Device doesn't support In-app Billing", Toast.LENGTH_SHORT).show();
            removeAdsBtn.setEnabled(true);
        }
    }
    public void dismissNoadsDlg(View view) {
        if (noadsDialog != null && noadsDialog.isShowing()) {
            noadsDialog.dismiss();
        }
    }
    /**
     * Fetches the paid-strikes details the same way as the no-ads dialog and shows how many
     * strikes remain locked.
     */
    public void openPaidstrikesDialog(View view) {
        if(billingSupported){
            try {
                if(paidStrikesSku==null)
                    if(billingProcessor.g("com.apps.boody.karatestrikes.paidstrikes")!=null){
                        paidStrikesSku = billingProcessor.g("com.apps.boody.karatestrikes.paidstrikes");
                        if(paidStrikesSku != null && paidStrikesSku.priceText !=null )
                            paidStrikesPrice = paidStrikesSku.priceText;
                    }
            }catch (Exception ignored){}
        }
        if (paidStrikesDialog != null) {
            paidStrikesDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View dialogView =
                View.inflate(this, R.layout.paidstrikes_dialog, null);
        builder.setView(dialogView);
        ((TextView)dialogView.findViewById(R.id.paidstrikes_price)).setText(paidStrikesPrice);
        // At level 1 (unlockedCount 42) this reads "Unlock : 16 Strikes".
        String message = "Unlock : " + (58 - unlockedCount) + " Strikes";
        builder.setMessage(message);
        builder.setIcon(R.drawable.allstrikes);
        builder.setTitle("Unlock Advanced Strikes");
        paidStrikesDialog = builder.create();
        paidStrikesDialog.show();
    }
    /**
     * The unlock button is disabled before the request and re-enabled here only when billing is
     * unsupported.
     */
    public void unlockStrikesNow(View view) {
        unlockStrikesBtn = (Button) view;
        unlockStrikesBtn.setEnabled(false);
        if(billingSupported){
            billingProcessor.l(activity, "com.apps.boody.karatestrikes.paidstrikes");
        }else{
            Toast.makeText(activity, "Device doesn't support In-app Billing", Toast.LENGTH_SHORT).show();
            unlockStrikesBtn.setEnabled(true);
        }
    }
    public void dismissPaidstrikesDlg(View view) {
        if (paidStrikesDialog != null && paidStrikesDialog.isShowing()) {
            paidStrikesDialog.dismiss();
        }
    }
    /**
     * Shows a rewarded video only while fewer than three were watched today; with none loaded it
     * just shows a toast.
     */
    public void openFreeXp(View view) {
        if(adVideoXpCount < 3){
           if(AdManager.rewardedAd != null) {
             AdManager.rewardedAd.show(this, new RewardListener(this));
           }else {
               Toast.makeText(activity,"No Videos Available",Toast.LENGTH_SHORT).show();
           }
        }
    }
    /**
     * activeInstance is cleared before this activity finishes, and launchingActivity keeps onPause
     * from stopping the music.
     */
    public void dailyGo(View view) {
        launchingActivity = true;
        activeInstance = null;
        startActivity(dailyIntent);
        finish();
    }
    public void dismissCongXpDlg(View view) {
        if (congXpDialog != null && congXpDialog.isShowing()) {
            congXpDialog.dismiss();
        }
    }
    /**
     * Inflates the rate, share, restore and policy actions into the action bar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_action, menu);
        return super.onCreateOptionsMenu(menu);
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rateBtn:
                openRateDialog(null);
                break;
            case R.id.shareBtn:
                shareGo(null);
                break;
            // Restore runs only with billing ready and billingProcessor.j() true; otherwise a
            // toast says why nothing was restored.
            case R.id.restoreBtn:
                if(billingSupported){
                    if(billingProcessor.j()){
                        if(paidStrikesPurchased && noAdsPurchased){
                            Toast.makeText(activity,"All the Purchase were restored",Toast.LENGTH_SHORT).show();
                        }else {
                            // Each key in billingProcessor.e.b is compared with the two product
                            // ids, and each product is applied only if its flag is still false.
                            // The steps mirror onPurchaseDone and must stay in sync with it.
                            for(String i : new ArrayList<String>(billingProcessor.e.b.keySet())){
                                if(i.equals("com.apps.boody.karatestrikes.paidstrikes")){
                                if(!paidStrikesPurchased){
                                paidStrikesPurchased = true;
                                prefsEditor.putBoolean("paidstrikesaved",true).apply();
                                addLevelXp(0f,paidStrikesPurchased);
                                invisibleList(paidStrikesBtn);
                                dismissPaidstrikesDlg(null);
                                Toast.makeText(activity,"\"Unlock Strikes\" added",
                                        Toast.LENGTH_SHORT).show();
                                }
                            }
                                if(i.equals("com.apps.boody.karatestrikes.noads")){
                                if(!noAdsPurchased){
                                noAdsPurchased = true;
                                adLinear.setLayoutParams(adParams);
                                adView.pause();
                                prefsEditor.putBoolean("noadssaved",true).apply();
                                noadsBtn.setLayoutParams (new LinearLayout.LayoutParams(0,0));
                                dismissNoadsDlg(null);
                                Toast.makeText(activity,"\"No Ads\" added",
                                        Toast.LENGTH_SHORT).show();
                                }
                            }}
                        }
                    }else{
                        Toast.makeText(activity,"No Purchase to restore",
                                Toast.LENGTH_SHORT).show();
                    }}else{
                    Toast.makeText(activity, "Device doesn't support In-app Billing", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.policyBtn:
                webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/"));
                startActivity(webIntent);
                break;
        }
        // let the drawer toggle handle the home button
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Leaving the app cancels the watch timer, forfeiting its reward, unless an interstitial shown
     * by selectedStrike caused the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(rewardTimerRunning && !AdManager.interstitialPending){
            if(rewardTimer != null){
                rewardTimer.cancel();
            }
            rewardTimerRunning = false;
        }
        if(strikeVideo != null) {
            strikeVideo.pause();
        }
        // launchingActivity is consumed by the first pause after it is set: music keeps playing
        // for that one launch and the flag is cleared.
        if (!launchingActivity) {
            if (backgroundPlayer != null) {
                backgroundPlayer.j(false);
            }
        } else {
            launchingActivity = false;
        }
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Re-anchors the daily reset after reboots and clock changes, runs the reset when it is due,
     * and resumes the video, the music and the interstitial bookkeeping.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The boot clock restarts at zero on reboot, so a value below the saved anchor means the
        // device restarted after the reset was scheduled.
        if (SystemClock.elapsedRealtime() < lastRewardBoot) {
            // The device has been rebooted since the last reward schedule
            if (System.currentTimeMillis() < lastRewardSystem) {
                // The system time has been changed to an earlier time
                tillNextReward = 0;
                prefsEditor.putLong("tillNextReward" , tillNextReward).apply();
                lastRewardBoot = 0;
                prefsEditor.putLong("lastRewardTimeBoot" , lastRewardBoot).apply();
                lastRewardSystem = 0;
                prefsEditor.putLong("lastRewardTimeSystem" , lastRewardSystem).apply();
            } else {
                // Example: reset anchored at 22:00 with 2 hours left, resumed at 23:00 after a
                // reboot: 22:00 plus 2 hours minus 23:00 leaves 1 hour, and both anchors move to
                // now.
                tillNextReward = lastRewardSystem + tillNextReward - System.currentTimeMillis();
                if (tillNextReward < 0) {
                    tillNextReward = 0;
                }
                prefsEditor.putLong("tillNextReward" , tillNextReward).apply();
                // Record the new reference times
                lastRewardBoot = SystemClock.elapsedRealtime();
                prefsEditor.putLong("lastRewardTimeBoot" , lastRewardBoot).apply();
                lastRewardSystem = System.currentTimeMillis();
                prefsEditor.putLong("lastRewardTimeSystem" , lastRewardSystem).apply();
            }
        }
        // The reset is due once the boot clock passes the anchor plus the remaining time.
        // Scheduling again also resets today's rewarded-video count, and the button's label with it.
        if( SystemClock.elapsedRealtime() >= lastRewardBoot + tillNextReward){
            scheduleDailyReward();
            freeXpBtn.setText("Watch Ad Video to Get 20% Level");
        }
        // The strike video and the music restart only after the reward checks; music starts only
        // when the user left it on.
        strikeVideo.start();
        if(musicOn){
            backgroundPlayer.j(true);
        }
        // After an interstitial has been shown, both ad flags are cleared on the next resume and
        // the next interstitial is postponed by 30.
        if(AdManager.interstitialShowing){
            AdManager.interstitialShowing = false;
            AdManager.interstitialPending = false;
            AdManager.postponeInterstitial(30);
        }

    }
    /**
     * Before the activity is destroyed, the billing service connection is unbound; a failure to
     * unbind is logged and does not stop the destroy.
     */
    @Override
    public void onDestroy() {
        if (billingProcessor != null && billingProcessor.i()) {
            // release the billing service connection
            ServiceConnection connection = billingProcessor.i;
            if (connection != null) {
                try {
                    billingProcessor.a_4.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                billingProcessor.b = null;
            }
        }
        super.onDestroy();
    }
    /**
     * Results for request code 32459 go through the billing steps below; any other code, or that
     * code with null data, goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        d.c.a.a.a.c_2 processor = billingProcessor;
        boolean handled = false;
        if (requestCode == 32459) {
            if (data == null) {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3", String.format("resultCode = %d, responseCode = %d",
                        Integer.valueOf(resultCode), Integer.valueOf(responseCode)));
                // -1 is Activity.RESULT_OK, and the response code must also be 0; other pairs pass
                // the response code to processor.m.
                if (resultCode == -1 && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        boolean verified = false;
                        try {
                            // The purchase counts as verified only when processor.d_5 is non-empty
                            // and c.v.a.G0 accepts it; an exception there leaves it unverified.
                            if (!TextUtils.isEmpty(processor.d_5)
                                    && c.v.a.G0(productId, processor.d_5, purchaseData, dataSignature)) {
                                verified = true;
                            }
                        } catch (Exception ignored) {}
                        if (verified) {
                            // A purchase counts as a subscription when the stored last-purchase
                            // string starts with "subs" or the purchase JSON has autoRenewing; it
                            // is then recorded in processor.f, otherwise in processor.e.
                            String lastPurchase = processor.c(processor.b() + ".purchase.last.v2_6", null);
                            boolean subscription = (!TextUtils.isEmpty(lastPurchase) && lastPurchase.startsWith("subs"))
                                    || purchase.has("autoRenewing");
                            (subscription ? processor.f : processor.e).i(productId, purchaseData, dataSignature);
                            d.c.a.a.a.c_2.c_3 handler = processor.g;
                            if (handler != null) {
                                TransactionDetails details = new TransactionDetails(new PurchaseInfo(purchaseData,
                                        dataSignature));
                                ((MainActivity) handler).onPurchaseDone(productId, details);
                            }
                        } else {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            // A failed signature check reports 102 and a parse error reports 110,
                            // and neither calls onPurchaseDone.
                            processor.m(102, null);
                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        processor.m(110, e);
                    }
                    // processor.n(null) runs after every successful result code, whether or not
                    // the purchase was verified.
                    processor.n(null);
                } else {
                    processor.m(responseCode, null);
                }
                handled = true;
            }
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Adds xp to the level, saves it, and recomputes unlockedCount, the progress bar, the level
     * texts and which advanced rows are shown. With the paid unlock, or from level 18 on, all
     * strikes are unlocked and the help and unlock buttons are hidden.
     */
    public void addLevelXp(float xp, boolean allUnlocked){
        userLevel += xp;
        if(userLevel < 18 && !allUnlocked) {
            // Level 1 unlocks 42 strikes, indices 0 to 41, and each whole level adds one more;
            // level 5.2 gives 5 + 42 - 1 = 46.
            unlockedCount = (int) userLevel + 42 - 1;
        }else{
            unlockedCount = strikes.size();
            invisibleList(howToLevelTxt);
            invisibleList(freeXpBtn);
            invisibleList(paidStrikesBtn);
        }
        // The fractional part sets the bar from 0 to 99; level 5.5 gives 50.
        lvlProgBar.setProgress((int) ((userLevel - Math.floor(userLevel))*100));
        int lvlTxt = (int)Math.floor(userLevel);
        lvlTxtView.setText("Level "+lvlTxt);
        prefsEditor.putFloat("userLevel" , userLevel).apply();
        // The next whole level is named: level 5.5 gives "Reach level 6 to unlock next strike".
        howToLevelTxt.setText("Reach level " + ((int) (userLevel + 1)) + " to unlock next strike");
        if (showingAllStrikes) {
            if (userLevel < 18 && !allUnlocked) {
                // Level 5.2 makes indices 42 to 45 visible, the strikes that level-ups have
                // unlocked beyond index 41; rows are only shown here, never hidden, and nothing
                // changes in the favorites view.
                for (int i = 0; i < (int) userLevel - 1; i++) {
                    visibleList(findViewById(strikes.get(i + 42).rowId));
                }
            } else {
                for (int i = 0; i < unlockedCount; i++) {
                    visibleList(findViewById(strikes.get(i).rowId));
                }
            }
        }
    }
    /**
     * Shows a view by giving it full width and wrapped height; its visibility flag is never
     * changed, and any margins, weight or gravity in its old params are replaced.
     */
    public void visibleList(View v) {
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
    /**
     * Hides a view by giving it zero height while leaving it VISIBLE; its old params are lost,
     * which is why onCreate saves the ones that must be restored.
     */
    public void invisibleList(View v) {
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
    }
    /**
     * Anchors the next reset to local midnight, saves the remaining time and both clock anchors,
     * resets today's rewarded-video count, and requests a rewarded video when one may be shown.
     */
    public void scheduleDailyReward(){
        // Determine the remaining time until next 12 AM, set the count down to the interval
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // At 21:30 the next midnight is 2.5 hours away, so tillNextReward is 9,000,000
        // milliseconds.
        tillNextReward = cal.getTimeInMillis() - System.currentTimeMillis();
        prefsEditor.putLong("tillNextReward" , tillNextReward).apply();
        // Record the time of reward schedule
        lastRewardBoot = SystemClock.elapsedRealtime();
        prefsEditor.putLong("lastRewardTimeBoot" , lastRewardBoot).apply();
        lastRewardSystem = System.currentTimeMillis();
        prefsEditor.putLong("lastRewardTimeSystem" , lastRewardSystem).apply();
        // The count is cleared both in memory and in preferences, so three more videos are allowed
        // after each reset.
        adVideoXpCount = 0;
        prefsEditor.putInt("adVideoXpNum" , 0).apply();
        if((!AdManager.rewardLoading || (AdManager.rewardLoadedAt != 0 && AdManager.isRewardExpired(1 , AdManager.rewardLoadedAt))) && !paidStrikesPurchased && adVideoXpCount!=3){
            AdManager.loadRewardedAd(this);
        }
    }
    /**
     * Clears the static ad state and the static music player before the app exits, and sets
     * AdManager.adsEnabled back to true so the next onCreate builds the player and sets up ads
     * again.
     */
    public void releaseResources() {
        if (AdManager.handler != null) {
            AdManager.handler.removeCallbacksAndMessages(null); // Remove all callbacks
        }
        // The handler and runnables are dropped after their queued messages are removed.
        AdManager.handler = null;
        AdManager.interstitialRunnable = null;
        AdManager.retryInterstitialRunnable = null;
        AdManager.retryRewardRunnable = null;
        if (backgroundPlayer != null) {
            // release the background music player
            p0 player = backgroundPlayer;
            player.l();
            d.f.b.b.o noisyReceiver = player.n;
            if (noisyReceiver.c) {
                noisyReceiver.a.unregisterReceiver(noisyReceiver.b);
                noisyReceiver.c = false;
            }
            player.o_2.a(true);
            player.p.a = false;
            y playerImpl = player.c_4;
            StringBuilder builder = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [")
                    .append("ExoPlayerLib/2.11.3").append("] [").append(d.f.b.b.e1.y.e).append("] [");
            String registeredModules;
            synchronized (d.f.b.b.a0.class) {
                registeredModules = d.f.b.b.a0.a;
            }
            Log.i("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
            d.f.b.b.z internalPlayer = playerImpl.f;
            synchronized (internalPlayer) {
                if (!internalPlayer.w && internalPlayer.h.isAlive()) {
                    internalPlayer.g.b(7);
                    // The wait ends only once the player's w flag is set; an interruption during
                    // the wait is remembered and the thread's interrupt status is set again
                    // afterward.
                    boolean interrupted = false;
                    // wait until the playback thread has been released
                    while (!internalPlayer.w) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e.removeCallbacksAndMessages(null);
            playerImpl.r = playerImpl.i(false, false, false, 1);
            Surface surface = player.q;
            if (surface != null) {
                if (player.r) {
                    surface.release();
                }
                player.q = null;
            }
            p mediaSource = player.w;
            if (mediaSource != null) {
                mediaSource.d(player.m);
                player.w = null;
            }
            if (player.z) {
                throw null;
            }
            player.l.d(player.m);
            player.x = Collections.emptyList();
        }
        // Load flags are cleared only when no ad is held, so the next launch requests again
        // instead of waiting on a load that will not finish.
        activeInstance = null; // Clear static reference
        if (AdManager.interstitialAd == null) {
            AdManager.interstitialLoading = false;
        }
        if (AdManager.rewardedAd == null) {
            AdManager.rewardLoading = false;
        }
        AdManager.adsEnabled = true;
    }
    /**
     * Grants xp and pushes the cooldown time minutes past now when the current time is past
     * cooldownTime; otherwise it returns cooldownTime unchanged. Callers store the result; with
     * time 3 and a past cooldown, the new value is now plus 3 minutes, saved under the given key.
     */
    public long renewCooldown(int time, long cooldownTime, String name, float xp) {
        if(System.currentTimeMillis() > cooldownTime){
            addLevelXp(xp,paidStrikesPurchased);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE , time);
            cooldownTime = cal.getTime().getTime();
            prefsEditor.putLong(name, cooldownTime).apply();
        }
        return cooldownTime;
    }
    /**
     * Counts down exitRateNumber on each exit. From 80, exits lower it to 77. At 77 the review
     * flow starts if reviewInfo is ready, the value becomes 3 and is lowered to 2 in the same
     * exit; two more exits reach 0. At 0 the rating dialog is shown instead of exiting, and 99
     * always exits without counting.
     */
    public void exitApp(View view) {
        boolean doExit = false;
        if (exitRateNumber == 77) {
            if(reviewInfo != null) {
                // launch the in-app review flow
                Intent reviewIntent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                reviewIntent.putExtra("confirmation_intent", reviewInfo.a());
                reviewIntent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                n reviewTaskSource = new n<>();
                reviewIntent.putExtra("result_receiver",
                        new com.google.android.play.core.review.b_2(reviewManager.b, reviewTaskSource));
                startActivity(reviewIntent);
                d.f.b.e.a.g.r reviewTask = reviewTaskSource.a;
                reviewTask.b.a(new g_2<>(e_2.a, ReviewCompleteListener.instance));
                reviewTask.c();
            }
            exitRateNumber = 3;
            prefsEditor.putInt("exitratenumber" , exitRateNumber).apply();
        }
        // Only case 0 keeps the app open; every other value releases resources and closes all of
        // the app's activities.
        switch (exitRateNumber){
            case 0:
                if (exitRateDialog != null) {
                    exitRateDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                @SuppressLint("InflateParams") View dialogView =
                        View.inflate(this, R.layout.exitrate_dialog, null);
                builder.setView(dialogView);
                builder.setIcon(R.drawable.btnstar);
                builder.setTitle("Rate");
                exitRateDialog = builder.create();
                exitRateDialog.show();
                break;
            case 99:
                doExit = true;
                break;
            default:
                exitRateNumber--;
                prefsEditor.putInt("exitratenumber" , exitRateNumber).apply();
                doExit = true;
                break;
        }
        if(doExit) {
            releaseResources();
            finishAffinity();
        }
    }
    /**
     * Dismisses the exit rating dialog only when one exists and is showing.
     */
    public void dismissExitDlg() {
        if (exitRateDialog != null && exitRateDialog.isShowing()) {
            exitRateDialog.dismiss();
        }
    }
    /**
     * 99 turns off all future rating prompts before the store page opens and the app exits.
     */
    public void exitrateGo(View view) {
        exitRateNumber = 99;
        prefsEditor.putInt("exitratenumber" , exitRateNumber).apply();
        webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id="
                        + activity.getPackageName()));
        if (rateDialog != null && rateDialog.isShowing()) {
            rateDialog.dismiss();
        }
        startActivity(webIntent);
        dismissExitDlg();
        releaseResources();
        finishAffinity();
    }
    /**
     * 15 delays the prompt by 15 more exits: 15 down to 1 each exit, and the 16th exit shows the
     * dialog.
     */
    public void noThanks(View view) {
        exitRateNumber = 15;
        prefsEditor.putInt("exitratenumber" , exitRateNumber).apply();
        dismissExitDlg();
        releaseResources();
        finishAffinity();
    }
    /**
     * 3 brings the prompt back after three more exits.
     */
    public void remindLater(View view) {
        exitRateNumber = 3;
        prefsEditor.putInt("exitratenumber" , exitRateNumber).apply();
        dismissExitDlg();
        releaseResources();
        finishAffinity();
    }
    /**
     * In landscape the strike title collapses; tablets only change the description's weight, while
     * phones also pause and hide the banner, hide the action bar and lock the drawer closed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            strikeTitle.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        } else {
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER;
            strikeTitle.setLayoutParams(titleParams);
        }
        if(isTablet) {
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                descScrollParams.weight = 0;
            }else{
                descScrollParams.weight = 1;
            }
        }
        if(!isTablet) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                descScrollParams.weight = 0;
                // The banner is paused while hidden and resumed in portrait unless no-ads is owned.
                adView.pause();
                adLinear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
                // lock the drawer closed
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                descScrollParams.weight = 1;
                // The banner is resumed and given height in portrait only when no-ads is not
                // owned, so a bought no-ads stays collapsed.
                if (!noAdsPurchased) {
                    adView.resume();
                    adLinear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                // unlock the drawer
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // On phones back leaves fullscreen first; otherwise it closes an open drawer or opens a
        // closed one, so a short press never leaves the app and a long press is the only exit.
        if (fullscreen && !isTablet){
            FullscreenClick(fullscreenBtn);
        } else if (drawerOpen) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }
    /**
     * Holding back calls exitApp with the exit-countdown logic instead of the default back
     * behavior.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp(null);
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }
    /**
     * Shows the reward dialog with the gained percentage, replacing any reward dialog already
     * open.
     */
    public void showLevelUpDialog(int levelUp) {
        if (congXpDialog != null) {
            congXpDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View dialogView =
                View.inflate(this, R.layout.congxp_dialog, null);
        ((TextView)dialogView.findViewById(R.id.xpReceivedTxtView))
                .setText("You gain "+levelUp+"% level up");
        builder.setView(dialogView);
        builder.setIcon(R.drawable.reward);
        builder.setTitle("Reward");
        congXpDialog = builder.create();
        congXpDialog.show();
    }
    /**
     * The billing processor is bound and ready.
     */
    @Override
    public void onBillingInitialized() {
        // Until this runs, every purchase and restore path shows the "doesn't support In-app
        // Billing" toast instead of calling the processor.
        billingSupported = true;
    }
    /**
     * Applies a bought product: no-ads collapses the banner and its button, and paid strikes
     * unlocks everything through addLevelXp. Both save their flag so onCreate knows the purchase
     * on the next launch, and the restore menu action repeats the same steps.
     */
    public void onPurchaseDone(final String productId, final TransactionDetails details) {
        if(productId.equals("com.apps.boody.karatestrikes.noads")){
            noAdsPurchased = true;
            adLinear.setLayoutParams(adParams);
            adView.pause();
            prefsEditor.putBoolean("noadssaved",true).apply();
            noadsBtn.setLayoutParams (new LinearLayout.LayoutParams(0,0));
            dismissNoadsDlg(null);
            Toast.makeText(activity,"\"No Ads\" added",
                    Toast.LENGTH_SHORT).show();
        }
        if(productId.equals("com.apps.boody.karatestrikes.paidstrikes")){
            paidStrikesPurchased = true;
            prefsEditor.putBoolean("paidstrikesaved",true).apply();
            addLevelXp(0f,paidStrikesPurchased);
            invisibleList(paidStrikesBtn);
            dismissPaidstrikesDlg(null);
            Toast.makeText(activity,"\"Unlock Strikes\" added",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
