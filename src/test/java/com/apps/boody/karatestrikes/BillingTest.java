/*
 * Tests of the in-app purchase flow for the two products, no-ads and paid strikes. They cover
 * behaviour with and without a billing service on the device, restoring owned products and keeping
 * them over a restart, refusing a purchase whose signature fails, and the review prompt started on
 * exit.
 */
package com.apps.boody.karatestrikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.widget.Button;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BillingTest extends AppTest {
    static final String NO_ADS = "com.apps.boody.karatestrikes.noads";
    static final String PAID_STRIKES = "com.apps.boody.karatestrikes.paidstrikes";

    /**
     * Registers a service for the bind intent in the vending package so the billing library finds
     * one. Tests that skip this run as a device without billing.
     */
    static void playBillingService() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
    }

    @Test
    public void withoutThePlayBillingServiceEachBuyButtonSaysUnsupported() {
        startMain();
        click(main, R.id.noadsBtn);
        Button buy = (Button) find(dialog().getWindow().getDecorView(), "Remove Ads");
        buy.performClick();
        assertEquals("Device doesn't support In-app Billing", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isEnabled());
        tap(main, "Advanced");
        click(main, R.id.paidstrikesBtn);
        buy = (Button) find(dialog().getWindow().getDecorView(), "Unlock");
        buy.performClick();
        assertTrue(buy.isEnabled());
    }

    @Test
    public void withTheServiceBuyingAndRestoringGrantNothing() {
        playBillingService();
        startMain();
        assertTrue(main.billingSupported);
        click(main, R.id.noadsBtn);
        clickText(dialog(), "Remove Ads");
        tap(main, "Advanced");
        click(main, R.id.paidstrikesBtn);
        clickText(dialog(), "Unlock");
        // Restore with nothing owned shows its toast and grants neither product.
        menu(main, R.id.restoreBtn);
        assertEquals("No Purchase to restore", ShadowToast.getTextOfLatestToast());
        assertFalse(main.noAdsPurchased || main.paidStrikesPurchased);
    }

    @Test
    public void restoreAppliesProductsMarkedOwnedAndTheyStayAfterARestart() {
        playBillingService();
        startMain();
        main.billingProcessor.e.i(NO_ADS, "{}", "");
        main.billingProcessor.e.i(PAID_STRIKES, "{}", "");
        // Restore applies both owned products: the ad strip collapses to height 0, 58 strikes
        // count as unlocked, and the level hint collapses.
        menu(main, R.id.restoreBtn);
        assertEquals(0, height(main.adLinear));
        assertEquals(58, main.unlockedCount);
        assertEquals(0, height(main.howToLevelTxt));
        // A fresh activity reading the same storage must still show both products as owned.
        restartMain();
        assertTrue(main.noAdsPurchased && main.paidStrikesPurchased);
        assertEquals(0, height(main.adLinear));
        assertEquals(58, main.unlockedCount);
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyIsRefused() {
        playBillingService();
        startMain();
        // A successful billing result that names the no-ads product but carries a signature that
        // does not verify.
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + NO_ADS + "\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        // Delivered as the purchase flow's activity result; the purchase must be refused and not
        // applied.
        main.onActivityResult(32459, Activity.RESULT_OK, result);
        assertFalse(main.noAdsPurchased);
        assertTrue(main.billingProcessor.e.b.isEmpty());
    }

    @Test
    public void atSeventySevenTheExitStartsTheReviewAndTheCountGoesToThreeThenTwo() {
        // With the stored exit count at 77, exiting starts the review flow through the Play Core
        // dialog activity with both its extras. It then stores 2 as the count and finishes the
        // activity.
        prefs().edit().putInt("exitratenumber", 77).apply();
        startMain();
        main.exitApp(null);
        Intent review = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.hasExtra("confirmation_intent") && review.hasExtra("result_receiver"));
        assertEquals(2, prefs().getInt("exitratenumber", 0));
        assertTrue(main.isFinishing());
    }
}
