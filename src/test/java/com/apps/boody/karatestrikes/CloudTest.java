/*
 * Tests of DailyActivity's sign-in and cloud sync against the fake Firestore. They cover a new
 * user's upload and ranking, restoring progress on a fresh install, a cancelled sign-in,
 * leaderboard order and highlight, and the reset when day and secure value disagree. Sign-in is
 * simulated by handing DailyActivity the result intent its request would get.
 */
package com.apps.boody.karatestrikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class CloudTest extends AppTest {

    // The answer to the sign-in request: an account whose id token carries the user's claims.
    static Intent account(String uid, String name) {
        // The claims JSON is base64 encoded URL-safe, with no wrapping or padding, the form of a
        // JSON web token's middle segment.
        String claims = Base64.encodeToString(("{\"sub\":\"" + uid + "\",\"name\":\"" + name + "\"}").getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return new Intent().putExtra("googleSignInAccount",
                new GoogleSignInAccount(name, uid + "@example.com", "e30." + claims + ".c2ln"));
    }

    void signIn(String uid, String name) {
        // 101 is the request code the sign-in button uses, as the first test checks.
        daily.onActivityResult(101, Activity.RESULT_OK, account(uid, name));
        idle();
    }

    static void store(String uid, String name, int day) {
        Map<String, Object> progress = new HashMap<>();
        progress.put("day", day);
        progress.put("name", name);
        FirebaseFirestore.getInstance().collection("dailyRoutine").document(uid).set(progress);
    }

    static Map<String, Object> stored(String uid) {
        return d.f.d.w.f0.a0.documents.get("dailyRoutine/" + uid);
    }

    @Test
    public void signInSendsTheRequestAndANewUserIsSavedUploadedAndRanked() {
        openDaily();
        click(daily, R.id.signInGoogleBtn);
        assertEquals(101, shadowOf(daily).getNextStartedActivityForResult().requestCode);
        // For example, "Ann Karateka Long" is shown and saved as "Ann Karateka", and a signed-in
        // user's button shrinks to height 1.
        signIn("u1", "Ann Karateka Long");
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann Karateka", daily.nameText.getText().toString());
        assertEquals("Ann Karateka", prefs().getString("userName", null));
        assertEquals(1, height(daily.signInButton));
        assertEquals(1, stored("u1").get("day"));
        assertEquals(Integer.valueOf(1), daily.leaderboardScores.get("Ann Karateka"));
    }

    @Test
    public void onAFreshInstallSigningInAgainRestoresTheProgressFromTheCloud() throws Exception {
        // Local progress at day 4 with secureValue 400 passes the check, since 4 × 100 = 400, so
        // sign-in uploads it.
        prefs().edit().putInt("userDay", 4).putInt("secureValue", 400).putInt("strikeTimes", 75).apply();
        openDaily();
        signIn("u2", "Bo");
        // With the preferences cleared as on a fresh install, the reopened screen starts at Day 1.
        prefs().edit().clear().apply();
        FirebaseAuth.getInstance().f = null;
        openDaily();
        assertEquals("Day 1", daily.getSupportActionBar().getTitle().toString());
        signIn("u2", "Bo");
        // The restore may land later than idle reaches, so the loop sleeps and idles up to 300 ×
        // 10 ms, about 3 s, until userDay is 4.
        for (int i = 0; i < 300 && daily.userDay != 4; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(4, prefs().getInt("userDay", 0));
        assertEquals(400, prefs().getInt("secureValue", 0));
        assertEquals(75, prefs().getInt("strikeTimes", 0));
        assertEquals("Day 4", daily.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aCancelledSignInLeavesTheUserSignedOut() {
        openDaily();
        daily.onActivityResult(101, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(height(daily.signInButton) != 1);
    }

    @Test
    public void theLeaderboardListsTheUsersByDayWithTheUsersOwnNameInGold() {
        // Stored Ann at day 5 and Bob at day 9, plus the signed-in Cy at day 5, put Bob first. Ann
        // and Cy tie at 5, and CountComparator orders ties by name, so Ann comes before Cy.
        store("u3", "Ann", 5);
        store("u4", "Bob", 9);
        prefs().edit().putInt("userDay", 5).putInt("secureValue", 500).apply();
        openDaily();
        signIn("u5", "Cy");
        click(daily, R.id.leaderboardBtn);
        TableLayout table = daily.dialogView.findViewById(R.id.dailyLeaderboardTable);
        String[] names = {"Bob", "Ann", "Cy"};
        for (int i = 0; i < names.length; i++) {
            // Ranked rows start at child 1, and the name sits in column 1.
            TextView name = (TextView) ((TableRow) table.getChildAt(i + 1)).getChildAt(1);
            assertEquals(names[i], name.getText().toString());
            assertEquals(i == 2, ((ColorDrawable) name.getBackground()).getColor() == daily.getColor(R.color.Gold));
        }
    }

    @Test
    public void aDayThatDoesNotMatchItsSecureValueResetsAllProgressOnTheNextSave() {
        // Day 6 with secureValue 300 fails the day × 100 check (600), so the save at sign-in
        // resets progress to day 1 locally and in the cloud.
        prefs().edit().putInt("userDay", 6).putInt("secureValue", 300).apply();
        openDaily();
        signIn("u6", "Di");
        assertEquals(1, prefs().getInt("userDay", 0));
        assertEquals(1, stored("u6").get("day"));
    }
}
