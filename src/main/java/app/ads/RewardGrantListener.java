package app.ads;

import androidx.core.content.res.ResourcesCompat;

import com.apps.boody.karatestrikes.DailyActivity;
import com.apps.boody.karatestrikes.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward of DailyActivity's ad button: opens the locked day at once and uses one of today's
 * rewards.
 */
public final class RewardGrantListener implements OnUserEarnedRewardListener {
    public final DailyActivity activity;

    public RewardGrantListener(DailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem item) {
        activity.unlockDay();
        activity.adVideoCount -= 1;
        activity.prefsEditor.putInt("adVideoCount", activity.adVideoCount).apply();
        activity.adVideoCountText.setText("(" + activity.adVideoCount + " rewards left for today)");
        // The button shows the tapped shape until AdManager loads the next video, which it does
        // only while rewards are left.
        activity.adVideoButton.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.btn_shape_tapped, null));
        if (activity.adVideoCount == 0) {
            activity.adVideoButton.setText("Come Tomorrow For More");
        }

        // Moves the next interstitial at least 30 seconds past the reward.
        AdManager.postponeInterstitial(30);
    }
}
