/*
 * Pays out a rewarded-ad reward on MainActivity in three tiers per count stored under
 * adVideoXpNum, then updates the free-XP button and delays the next interstitial by 30 s.
 */
package app.ads;

import androidx.core.content.res.ResourcesCompat;

import com.apps.boody.karatestrikes.MainActivity;
import com.apps.boody.karatestrikes.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements OnUserEarnedRewardListener {
    public final MainActivity activity;

    public RewardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem item) {

        int xpRewardCount = activity.adVideoXpCount;

        // Counts 0, 1 and 2 give 0.2, 0.25 and 0.3 of a level. At a count of 3 or more no XP is
        // added, but the count still rises and is saved.
        if (xpRewardCount == 0) {
            activity.addLevelXp(0.2F, activity.paidStrikesPurchased);

        } else if (xpRewardCount == 1) {
            activity.addLevelXp(0.25F, activity.paidStrikesPurchased);

        } else if (xpRewardCount == 2) {
            activity.addLevelXp(0.3F, activity.paidStrikesPurchased);
        }
        activity.adVideoXpCount += 1;
        activity.prefsEditor.putInt("adVideoXpNum", activity.adVideoXpCount).apply();
        activity.freeXpBtn.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.btn_ad_shape_tapped, null));

        // Example: a count of 1 becomes 2, the dialog shows 25 and the button offers 30% next. At
        // 3 the button keeps its tapped background, because the reset below needs a count under 3.
        if (activity.adVideoXpCount == 1) {
            activity.showLevelUpDialog(20);

            activity.freeXpBtn.setText("Watch Ad Video to Get 25% Level");

        } else if (activity.adVideoXpCount == 2) {
            activity.showLevelUpDialog(25);

            activity.freeXpBtn.setText("Watch Ad Video to Get 30% Level");

        } else if (activity.adVideoXpCount == 3) {
            activity.showLevelUpDialog(30);

            activity.freeXpBtn.setText("Come Tomorrow For More");
        }
        if (activity.adVideoXpCount < 3) {
            activity.freeXpBtn.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.btn_ad_shape, null));
        }

        AdManager.postponeInterstitial(30);
    }
}
