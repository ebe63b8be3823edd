/* Stand-in for the Google Mobile Ads SDK's RewardedAd (not served here): loads and shows as
   FullScreenAd does; the watched video earns its reward for the listener given. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback loadCallback) {
        answer(adUnitId, new RewardedAd(), loadCallback);
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        showAd(new Runnable() {
            @Override
            public void run() {
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
        });
    }
}
