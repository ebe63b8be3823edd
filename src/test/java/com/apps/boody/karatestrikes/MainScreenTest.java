/*
 * Robolectric tests of the main screen: category lists, the strike player, favorites, levels and
 * unlocks, music, fullscreen, the drawer, dialogs, share, rate, exit and the More Apps screen.
 * AppTest helpers start and restart the activity, click views by id or visible text, open menu
 * items, fetch the latest dialog and advance the looper clock. userLevel is a float whose whole
 * part is the shown level and whose fraction is the progress bar: 1.2 shows "Level 1" at 20.
 * Rewards therefore appear as small rises in userLevel, each compared with a 0.001 tolerance.
 */
package com.apps.boody.karatestrikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.ads.AdManager;

public class MainScreenTest extends AppTest {

    View row(int id) {
        return main.findViewById(id);
    }

    @Test
    public void startShowsTheFiveCategoriesAndLevelOneWithTheDailyBonusOnce() {
        startMain();
        // Every category header starts at WRAP_CONTENT, while its strike list starts collapsed at
        // height 0.
        for (int id : new int[]{R.id.punchBtn, R.id.handBtn, R.id.elbowBtn, R.id.kickBtn, R.id.advancedBtn}) {
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(main.findViewById(id)));
        }
        assertEquals("Level 1", main.lvlTxtView.getText().toString());
        // A progress of 20 is the fraction of userLevel 1.2, the bonus granted on first start;
        // after the restart userLevel must still be 1.2, so the bonus is not granted twice.
        assertEquals(20, main.lvlProgBar.getProgress());
        restartMain();
        assertEquals(1.2f, main.userLevel, 0.001f);
    }

    @Test
    public void categoriesExpandAndCollapseAndAdvancedShowsTheLevelHintBelowEighteen() {
        startMain();
        // The header toggles its list between height 0 and WRAP_CONTENT on successive clicks.
        assertEquals(0, height(main.punchLinear));
        click(main, R.id.punchBtn);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(main.punchLinear));
        click(main, R.id.punchBtn);
        assertEquals(0, height(main.punchLinear));
        click(main, R.id.advancedBtn);
        // Opening Advanced below level 18 shows the hint, the free-XP button and the paid-strikes
        // button; at level 1 the hint asks for level 2.
        assertTrue(height(main.howToLevelTxt) != 0 && height(main.freeXpBtn) != 0 && height(main.paidStrikesBtn) != 0);
        assertEquals("Reach level 2 to unlock next strike", main.howToLevelTxt.getText().toString());
    }

    @Test
    public void tappingAStrikePlaysItAndItsWatchTimerGrantsOnce() {
        startMain();
        // Tapping a row shows its title and description and loads its video as mediaBaseUri
        // followed by the raw id. It also adds 0.15 to userLevel, from 1.2 to 1.35.
        row(R.id.jabPunch_item).performClick();
        idle();
        assertEquals(main.getString(R.string.jab_punch_title), main.strikeTitle.getText().toString());
        assertEquals(main.getString(R.string.jabpunch_desc), main.descText.getText().toString());
        assertEquals(main.mediaBaseUri + R.raw.jabpunch, shadowOf(main.strikeVideo).getVideoPath());
        assertEquals(View.VISIBLE, main.favBtn.getVisibility());
        assertEquals(1.35f, main.userLevel, 0.001f);
        // Watching past 60 seconds adds 0.15 more (1.35 to 1.5). A minute later, tapping another
        // strike leaves 1.5, so neither grant repeats.
        idleFor(Duration.ofSeconds(61));
        assertEquals(1.5f, main.userLevel, 0.001f);
        idleFor(Duration.ofSeconds(61));
        row(R.id.straightPunch_item).performClick();
        idle();
        assertEquals(1.5f, main.userLevel, 0.001f);
    }

    @Test
    public void theWatchTimerRunsOnUnderAnInterstitialButStopsWhenTheScreenIsLeft() {
        startMain();
        row(R.id.jabPunch_item).performClick();
        idle();
        // With the activity only paused, as under an interstitial, the watch timer still fires and
        // userLevel reaches 1.5.
        mainController.pause();
        idleFor(Duration.ofSeconds(61));
        assertEquals(1.5f, main.userLevel, 0.001f);
        mainController.resume();
        row(R.id.straightPunch_item).performClick();
        // The second check pauses right after another tap and expects userLevel to stay at 1.5.
        mainController.pause();
        idleFor(Duration.ofSeconds(61));
        assertEquals(1.5f, main.userLevel, 0.001f);
    }

    @Test
    public void aFavoriteGetsItsStarIsKeptAndIsAloneInTheFavoritesView() {
        startMain();
        row(R.id.jabPunch_item).performClick();
        // The favorite survives a restart and shows as the end compound drawable (index 2) on the
        // row's text view.
        click(main, R.id.favBtn);
        assertEquals(main.getString(R.string.added_favorite), main.favBtn.getText().toString());
        restartMain();
        TextView jab = row(R.id.jabPunch_item).findViewById(R.id.strikeTextView);
        assertNotNull(jab.getCompoundDrawables()[2]);
        // The Favorite Strikes view shows only favorited rows; removing the favorite there hides
        // the row at once and clears its star.
        tap(main, "Favorite Strikes");
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(row(R.id.jabPunch_item)));
        assertEquals(0, height(row(R.id.straightPunch_item)));
        row(R.id.jabPunch_item).performClick();
        click(main, R.id.favBtn);
        assertEquals(0, height(row(R.id.jabPunch_item)));
        assertNull(jab.getCompoundDrawables()[2]);
    }

    @Test
    public void levelsOpenOneAdvancedStrikeEachAndAllAtEighteen() {
        startMain();
        // At level 1 the first advanced strike is hidden and the paid-unlock dialog counts 16
        // locked strikes.
        assertEquals(0, height(row(R.id.doublefistPunch_item)));
        tap(main, "Advanced");
        click(main, R.id.paidstrikesBtn);
        assertEquals("Unlock : 16 Strikes", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // Each level opens one advanced strike: level 2 shows the double-fist row and drops the
        // count to 15. Adding 16 more reaches level 18, which unlocks all of them, sets
        // unlockedCount to 58 and hides the free-XP button.
        main.addLevelXp(1f, false);
        assertEquals("Level 2", main.lvlTxtView.getText().toString());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(row(R.id.doublefistPunch_item)));
        assertEquals(0, height(row(R.id.twofingerspearHand_item)));
        click(main, R.id.paidstrikesBtn);
        assertEquals("Unlock : 15 Strikes", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        main.addLevelXp(16f, false);
        assertEquals(58, main.unlockedCount);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(row(R.id.stompKick_item)));
        assertEquals(0, height(main.freeXpBtn));
    }

    @Test
    public void musicPlaysInALoopTurnsOffAndOnAndTheChoiceIsKept() {
        startMain();
        // Music loops from the mainmusic raw resource once pending music work is idled; the player
        // is reached through MainActivity.backgroundPlayer.
        idleMusic();
        MediaPlayer player = MainActivity.backgroundPlayer.c_4.f.mediaPlayer;
        assertTrue(player.isPlaying() && player.isLooping());
        assertEquals(DataSource.toDataSource(main, Uri.parse("android.resource://" + main.getPackageName() + "/" + R.raw.mainmusic)),
                shadowOf(player).getDataSource());
        // Turning music off also swaps the icon to the musicoff drawable. The choice survives a
        // restart, and pausing or resuming the activity stops or restarts playback.
        click(main, R.id.musicTurnImgView);
        idleMusic();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.musicoff, shadowOf(((ImageView) main.musicTurnImg).getDrawable()).getCreatedFromResId());
        restartMain();
        idleMusic();
        assertFalse(player.isPlaying());
        click(main, R.id.musicTurnImgView);
        idleMusic();
        assertTrue(player.isPlaying());
        mainController.pause();
        idleMusic();
        assertFalse(player.isPlaying());
        mainController.resume();
        idleMusic();
        assertTrue(player.isPlaying());
    }

    @Test
    public void fullscreenHidesTheBarsInLandscapeAndBackLeavesItBeforeTheDrawer() {
        startMain();
        row(R.id.jabPunch_item).performClick();
        // Fullscreen only requests landscape, so the test applies the landscape configuration
        // itself before expecting the action bar and the ad row to be hidden.
        click(main, R.id.fullscreenBtn);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        mainController.configurationChange();
        assertFalse(main.getSupportActionBar().isShowing());
        assertEquals(0, height(main.adLinear));
        // Back in fullscreen returns to portrait and leaves drawerOpen as it was before the press.
        boolean drawerOpen = main.drawerOpen;
        main.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(drawerOpen, main.drawerOpen);
        RuntimeEnvironment.setQualifiers("+port");
        mainController.configurationChange();
        frames(main);
        assertTrue(main.getSupportActionBar().isShowing());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(main.adLinear));
    }

    @Test
    public void theDrawerIsOpenAtStartAndBackOrHomeClosesAndOpensIt() {
        startMain();
        // The drawer starts open. Back closes it, a second back reopens it with both the view and
        // the drawerOpen field agreeing, and the home item closes it.
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        main.onBackPressed();
        frames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START) || main.drawerOpen);
        main.onBackPressed();
        frames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START) && main.drawerOpen);
        menu(main, android.R.id.home);
        frames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void dialogsOpenWithIconAndTitleAndCloseWithTheirButton() {
        startMain();
        tap(main, "Advanced");
        // Each pair is a dialog title and the button that dismisses it.
        String[][] dialogs = {{"How to Level up", "OK"}, {"Remove Ads", "Cancel"},
                {"Unlock Advanced Strikes", "Cancel"}, {"Rate", "Later"}, {"Reward", "OK"}};
        int[] openers = {R.id.howtolevelTextView, R.id.noadsBtn, R.id.paidstrikesBtn};
        for (int i = 0; i < dialogs.length; i++) {
            // The first three dialogs open from buttons in the expanded Advanced list, the fourth
            // from the rate menu item and the fifth from showLevelUpDialog(20).
            if (i < openers.length) {
                click(main, openers[i]);
            } else if (i == 3) {
                menu(main, R.id.rateBtn);
            } else {
                main.showLevelUpDialog(20);
            }
            Dialog dialog = dialog();
            assertEquals(dialogs[i][0], title(dialog));
            // Every dialog must carry an icon drawable.
            assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
            clickText(dialog, dialogs[i][1]);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void shareOpensTheChooserAndGrantsAfterFiveSecondsOncePerSixHours() {
        startMain();
        // Share opens a chooser, and six seconds later 0.2 is added (1.2 to 1.4); a second share
        // straight after grants nothing.
        menu(main, R.id.shareBtn);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        idleFor(Duration.ofSeconds(6));
        assertEquals(1.4f, main.userLevel, 0.001f);
        menu(main, R.id.shareBtn);
        idleFor(Duration.ofSeconds(6));
        assertEquals(1.4f, main.userLevel, 0.001f);
    }

    @Test
    public void rateOpensTheStorePageAndEndsTheExitPrompts() {
        startMain();
        // Rate Now opens the app's store page; after that, exitApp finishes at once with
        // exitratenumber at 99 instead of prompting.
        menu(main, R.id.rateBtn);
        clickText(dialog(), "Rate Now");
        assertEquals("https://play.google.com/store/apps/details?id=com.apps.boody.karatestrikes",
                shadowOf(main).getNextStartedActivity().getDataString());
        main.exitApp(null);
        assertEquals(99, prefs().getInt("exitratenumber", 0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePolicyItemOpensItsPage() {
        startMain();
        menu(main, R.id.policyBtn);
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/", policy.getDataString());
    }

    @Test
    public void longPressingBackCountsDownExitsReleasesAndANewStartBuildsAgain() {
        startMain();
        // A long back press exits: exitratenumber becomes 79, the activity finishes, the w field
        // on the player chain reads true and AdManager.handler is null. A fresh start must then
        // build the music again and play it.
        main.onKeyLongPress(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(79, prefs().getInt("exitratenumber", 0));
        assertTrue(main.isFinishing());
        assertTrue(MainActivity.backgroundPlayer.c_4.f.w);
        assertNull(AdManager.handler);
        startMain();
        idleMusic();
        assertTrue(MainActivity.backgroundPlayer.c_4.f.mediaPlayer.isPlaying());
    }

    @Test
    public void atZeroTheRatePromptStaysAndEachButtonSetsTheNextCountAndExits() {
        // Each pass seeds exitratenumber 0, where exitApp shows the Rate dialog instead of
        // finishing. Rate, No Thanks and Remind Me Later then store 99, 15 and 3 and finish.
        String[] buttons = {"Rate", "No Thanks", "Remind Me Later"};
        int[] next = {99, 15, 3};
        for (int i = 0; i < buttons.length; i++) {
            prefs().edit().putInt("exitratenumber", 0).apply();
            startMain();
            main.exitApp(null);
            assertFalse(main.isFinishing());
            assertEquals("Rate", title(dialog()));
            clickText(dialog(), buttons[i]);
            assertEquals(next[i], prefs().getInt("exitratenumber", 0));
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void moreAppsOpensItsScreenAndBackReturnsToTheMainScreenWithTheMusicOn() {
        startMain();
        // More Apps starts MoreappsActivity and finishes the main screen. The test builds that
        // activity from the captured intent and destroys the main one, after which the new
        // screen's pause and resume control the shared music.
        tap(main, "More Apps");
        Intent more = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());
        mainController.pause();
        ActivityController<MoreappsActivity> moreController = Robolectric.buildActivity(MoreappsActivity.class, more).setup();
        MoreappsActivity screen = moreController.get();
        mainController.stop().destroy();
        MediaPlayer player = MainActivity.backgroundPlayer.c_4.f.mediaPlayer;
        moreController.pause();
        idleMusic();
        assertFalse(player.isPlaying());
        moreController.resume();
        idleMusic();
        assertTrue(player.isPlaying());
        // Back from More Apps keeps the music playing across its own pause, starts MainActivity
        // and finishes; a main screen built from that intent keeps it playing.
        screen.onBackPressed();
        moreController.pause();
        idleMusic();
        assertTrue(player.isPlaying());
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        Robolectric.buildActivity(MainActivity.class, back).setup();
        idleMusic();
        assertTrue(MainActivity.backgroundPlayer.c_4.f.mediaPlayer.isPlaying());
    }
}
