/* Stand-in for the Google Mobile Ads SDK's RewardItem (not served here): the reward a watched video grants; the app reads nothing from it. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
