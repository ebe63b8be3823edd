/*
 * Robolectric tests of the daily-training screen. They run through helpers from AppTest that open
 * the screen, click views, read shared preferences and advance the clock. Each test seeds or reads
 * preference keys such as userDay, currentStrike, strikeTimes, dayOpenFlag and adVideoCount, then
 * checks the screen's title, texts, layout heights and analytics log lines. The three helpers here
 * read the action bar title, finish a day with two clicks, and search the "FA" log tag for an
 * event name. Reopening the screen after a preference edit is how a test shows that state is
 * stored, not only held in views.
 */
package com.apps.boody.karatestrikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

public class DailyTest extends AppTest {

    String title() {
        return daily.getSupportActionBar().getTitle().toString();
    }

    /**
     * Two clicks are needed: the first changes the button to "Finish Day", as the locking test
     * asserts, and the second ends the day.
     */
    void finishDay() {
        click(daily, R.id.finishStrikeBtn);
        click(daily, R.id.finishStrikeBtn);
    }

    /**
     * Matches the event as a substring of any message logged under the tag "FA", so "Day_1" would
     * also match a message containing "Day_10".
     */
    boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            if (item.msg.contains(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDailyScreenOpensOnDayOneWithItsFirstStrikeLoopsItAndKeepsTheMusic() {
        // Day one starts on the straight punch with 50 repetitions and logs Day_1; the music
        // player must be playing once pending music work is idled.
        openDaily();
        assertEquals("Day 1", title());
        assertEquals("1 - Perform (50) " + daily.getString(R.string.straight_punch_title) + ".",
                daily.instructionText.getText().toString());
        assertTrue(logged("Day_1"));
        idleMusic();
        assertTrue(MainActivity.backgroundPlayer.c_4.f.mediaPlayer.isPlaying());
        daily.videoView.pause();
        // Firing the completion listener by hand acts as the video reaching its end; the state
        // going back to START shows playback restarted, so the strike loops.
        shadowOf(daily.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadowOf(daily.videoView).getCurrentVideoState());
    }

    @Test
    public void repetitionsCountAndAreKept() {
        openDaily();
        // Each tap on the progress bar counts one repetition, so three taps show "3".
        for (int i = 0; i < 3; i++) {
            click(daily, R.id.dailyPBar);
        }
        assertEquals("3", daily.progressText.getText().toString());
        // Destroying the activity and opening a new one proves the count of 3 was stored, not only
        // kept in the view.
        dailyController.pause().stop().destroy();
        openDaily();
        assertEquals(3, daily.dailyProgressBar.getProgress());
    }

    @Test
    public void finishingTheDayLocksItUntilMidnightWithACountdownThenItOpensAgain() {
        openDaily();
        click(daily, R.id.finishStrikeBtn);
        assertEquals("Finish Day", daily.finishStrikeButton.getText().toString());
        click(daily, R.id.finishStrikeBtn);
        // Ending day 1 stores userDay 2 and clears dayOpenFlag; the default true in getBoolean
        // makes this check fail if the key was never written.
        assertEquals(2, prefs().getInt("userDay", 0));
        assertFalse(prefs().getBoolean("dayOpenFlag", true));
        // A height of 1 is how the test sees the day's layout collapsed while the day is locked.
        assertEquals(1, height(daily.dailyRelativeLayout));
        assertEquals("You successfully finished day 1", daily.successText.getText().toString());
        assertTrue(logged("Day_2"));
        // Two seconds of idle time let the countdown tick at least once before its text is matched
        // as HH:MM:SS.
        idleFor(Duration.ofSeconds(2));
        assertTrue(daily.timerText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // Pausing, idling for the whole tillNextDay in milliseconds, then resuming lets the screen
        // find the lock expired on resume; it reopens the layout to MATCH_PARENT with the title
        // "Day 2".
        dailyController.pause();
        idleFor(Duration.ofMillis(daily.tillNextDay));
        dailyController.resume();
        assertTrue(daily.dayOpenFlag);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, height(daily.dailyRelativeLayout));
        assertEquals("Day 2", title());
    }

    @Test
    public void passingTheLastStrikeOfTheListRaisesTheLoadAndEndsTheDay() {
        // Seeding currentStrike 41 makes the next finish click pass the last strike: the index
        // wraps to 0, strikeTimes goes from 50 to 75 and the day closes in a single click.
        prefs().edit().putInt("currentStrike", 41).apply();
        openDaily();
        click(daily, R.id.finishStrikeBtn);
        assertEquals(75, prefs().getInt("strikeTimes", 0));
        assertEquals(0, prefs().getInt("currentStrike", -1));
        assertFalse(daily.dayOpenFlag);
        // Second case: with strikeTimes already 100 and strikesNumber 4, the same wrap leaves both
        // values unchanged.
        prefs().edit().putInt("currentStrike", 41).putInt("strikeTimes", 100).putInt("strikesNumber", 4)
                .putBoolean("dayOpenFlag", true).apply();
        openDaily();
        click(daily, R.id.finishStrikeBtn);
        assertEquals(100, prefs().getInt("strikeTimes", 0));
        assertEquals(4, prefs().getInt("strikesNumber", 0));
    }

    @Test
    public void aRebootWithTheClockSetBackOpensTheDayAndOtherwiseKeepsTheRestOfTheLock() {
        // Both clocks are seeded: lastDayTimeBoot is compared with elapsed time since boot and
        // lastDayTimeSystem with wall time. tillNextDay is one hour, and secureValue is set to 100
        // times userDay, as in the reset test.
        long now = System.currentTimeMillis();
        long boot = SystemClock.elapsedRealtime();
        // A boot stamp one hour ahead of the current elapsed time reads as a reboot; with the
        // wall-clock stamp one minute in the future the clock was set back, and the day must open.
        prefs().edit().putBoolean("dayOpenFlag", false).putInt("userDay", 2).putInt("secureValue", 200)
                .putLong("lastDayTimeBoot", boot + 3600000).putLong("lastDayTimeSystem", now + 60000)
                .putLong("tillNextDay", 3600000).apply();
        openDaily();
        assertTrue(daily.dayOpenFlag);
        // Same reboot stamp, but the wall-clock stamp is ten minutes in the past: the lock stays
        // and 3600000 - 600000 = 3000000 ms remain, allowing 5000 ms for the run itself.
        prefs().edit().putBoolean("dayOpenFlag", false)
                .putLong("lastDayTimeBoot", boot + 3600000).putLong("lastDayTimeSystem", now - 600000)
                .putLong("tillNextDay", 3600000).apply();
        openDaily();
        assertFalse(daily.dayOpenFlag);
        assertEquals(3000000, daily.tillNextDay, 5000);
    }

    @Test
    public void anAdVideoOpensTheNextDayAtOnceAndUsesOneOfTodaysRewards() {
        openDaily();
        finishDay();
        // After a finished day, one ad-video click reopens the day at once and shows 2 rewards
        // left, so a day begins with 3.
        click(daily, R.id.adVideoDailyBtn);
        assertTrue(daily.dayOpenFlag);
        assertEquals("(2 rewards left for today)", daily.adVideoCountText.getText().toString());
        assertEquals(R.drawable.btn_shape, shadowOf(daily.adVideoButton.getBackground()).getCreatedFromResId());
        // With adVideoCount at 1, the next use stores 0 and the button becomes "Come Tomorrow For
        // More" on the tapped background. Clicking it after the next finish keeps the day locked
        // and shows 0 left.
        prefs().edit().putInt("adVideoCount", 1).apply();
        openDaily();
        finishDay();
        click(daily, R.id.adVideoDailyBtn);
        assertEquals(0, prefs().getInt("adVideoCount", -1));
        assertEquals("Come Tomorrow For More", daily.adVideoButton.getText().toString());
        assertEquals(R.drawable.btn_shape_tapped, shadowOf(daily.adVideoButton.getBackground()).getCreatedFromResId());
        finishDay();
        assertEquals("Come Tomorrow For More", daily.adVideoButton.getText().toString());
        click(daily, R.id.adVideoDailyBtn);
        assertFalse(daily.dayOpenFlag);
        assertEquals("(0 rewards left for today)", daily.adVideoCountText.getText().toString());
    }

    @Test
    public void resetGoesBackToDayOneOrSaysItIsAlreadyThere() {
        openDaily();
        // On day 1, reset only shows a toast. From day 3 it asks in a dialog titled "Go back to
        // day 1", and confirming stores userDay 1.
        menu(daily, R.id.resetBtn);
        assertEquals("You are already in day 1", ShadowToast.getTextOfLatestToast());
        prefs().edit().putInt("userDay", 3).putInt("secureValue", 300).apply();
        openDaily();
        menu(daily, R.id.resetBtn);
        assertEquals("Go back to day 1", title(dialog()));
        clickText(dialog(), "Reset");
        assertEquals(1, prefs().getInt("userDay", 0));
        assertEquals("Day 1", title());
    }

    @Test
    public void backAndTheUpArrowReturnToTheMainScreen() {
        openDaily();
        // Back and the up arrow both start MainActivity by explicit intent, and back also finishes
        // this screen.
        daily.onBackPressed();
        Intent back = shadowOf(daily).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(daily.isFinishing());
        openDaily();
        menu(daily, android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(daily).getNextStartedActivity().getComponent().getClassName());
    }
}
