/*
 * Robolectric tests of the ad flow as seen from MainActivity: the banner, app-open ads on return
 * to the front, interstitials on strike taps with their postponement, load retries, the three
 * daily rewarded videos, and what owning no-ads turns off. Each test starts from the main screen
 * through AppTest and reads AdManager's statics directly.
 */
package com.apps.boody.karatestrikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ads.AdManager;

public class AdsTest extends AppTest {

    @Test
    public void theBannerLoadsAndTurnsBlackBehind() {
        startMain();
        assertEquals(Color.BLACK, ((ColorDrawable) main.adView.getBackground()).getColor());
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppComesToTheFrontAndItsDismissalPostponesTheInterstitial() {
        startMain();
        AppOpenManager manager = ((MyApplication) main.getApplication()).appOpenManager;
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        assertTrue(AdManager.interstitialAllowed);
        // Stopping then restarting drops the started-activity count to zero and back to one, which
        // is when AppOpenManager shows its loaded ad. The test then expects a fresh ad loaded and
        // interstitials held back.
        mainController.pause().stop().restart().resume();
        idle();
        assertFalse(AdManager.interstitialAllowed);
        assertNotSame(first, manager.appOpenAd);
        // Within 31 seconds the postponement ends and PostponementEndRunnable allows interstitials
        // again.
        idleFor(Duration.ofSeconds(31));
        assertTrue(AdManager.interstitialAllowed);
    }

    @Test
    public void aStrikeTapShowsALoadedInterstitialOnlyWhileAllowedAndLoadsTheNextAtOnce() {
        startMain();
        InterstitialAd first = AdManager.interstitialAd;
        assertNotNull(first);
        main.findViewById(R.id.jabPunch_item).performClick();
        idle();
        assertTrue(AdManager.interstitialShowing);
        InterstitialAd next = AdManager.interstitialAd;
        assertNotNull(next);
        assertNotSame(first, next);
        // Leaving and returning while the interstitial is up must leave it neither allowed nor
        // pending. So the next strike tap shows nothing and keeps the same loaded ad.
        mainController.pause().resume();
        assertFalse(AdManager.interstitialAllowed || AdManager.interstitialPending);
        main.findViewById(R.id.straightPunch_item).performClick();
        idle();
        assertSame(next, AdManager.interstitialAd);
        idleFor(Duration.ofSeconds(31));
        assertTrue(AdManager.interstitialAllowed);
    }

    @Test
    public void failedLoadsRetryForTheScreenThatIsAlive() {
        startMain();
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        // Three used videos stop RewardedRetryRunnable's MainActivity branch, and
        // DailyActivity.instance is null after AppTest's reset. So only the interstitial retry
        // loads.
        main.adVideoXpCount = 3;
        AdManager.retryInterstitialRunnable.run();
        AdManager.retryRewardRunnable.run();
        idle();
        assertNotNull(AdManager.interstitialAd);
        assertNull(AdManager.rewardedAd);
    }

    @Test
    public void rewardedVideosGrantTwentyTwentyFiveThenThirtyPercentThreeTimesADay() {
        startMain();
        assertEquals(R.drawable.btn_ad_shape, shadowOf(main.freeXpBtn.getBackground()).getCreatedFromResId());
        for (int percent : new int[]{20, 25, 30}) {
            click(main, R.id.freeXpBtn);
            assertEquals("You gain " + percent + "% level up",
                    ((TextView) dialog().findViewById(R.id.xpReceivedTxtView)).getText().toString());
        }
        // A fourth tap after the grants of 20, 25 and 30 percent leaves userLevel at 1.95 and the
        // button with its end-of-day text.
        click(main, R.id.freeXpBtn);
        assertEquals(1.95f, main.userLevel, 0.001f);
        assertEquals("Come Tomorrow For More", main.freeXpBtn.getText().toString());
        // A day later, pausing and resuming resets the count to zero and the button to its first
        // offer.
        idleFor(Duration.ofDays(1));
        mainController.pause().resume();
        assertEquals(0, main.adVideoXpCount);
        assertEquals("Watch Ad Video to Get 20% Level", main.freeXpBtn.getText().toString());
    }

    @Test
    public void withNoAdsOwnedNoAdLoadsOrShows() {
        prefs().edit().putBoolean("noadssaved", true).apply();
        startMain();
        mainController.pause().stop().restart().resume();
        idle();
        assertNull(((MyApplication) main.getApplication()).appOpenManager.appOpenAd);
        assertNull(AdManager.interstitialAd);
        // With no-ads owned, the banner never gets its black background and adLinear stays at
        // height 0, also across a turn to landscape and back.
        assertFalse(main.adView.getBackground() instanceof ColorDrawable);
        assertEquals(0, height(main.adLinear));
        RuntimeEnvironment.setQualifiers("+land");
        mainController.configurationChange();
        RuntimeEnvironment.setQualifiers("+port");
        mainController.configurationChange();
        assertEquals(0, height(main.adLinear));
    }
}
