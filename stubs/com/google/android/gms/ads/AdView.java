/* Stand-in for the Google Mobile Ads SDK's AdView (not served here): a banner view whose ad unit id comes
   from the layout's ads:adUnitId; a load answers on the main looper, failing when that id is empty. */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final String adUnitId;
    private AdListener adListener;
    private boolean paused;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String unitId = null;
        int attrId = context.getResources().getIdentifier("adUnitId", "attr", context.getPackageName());
        if (attrId != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            unitId = a.getString(0);
            a.recycle();
        }
        adUnitId = unitId == null ? "" : unitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (adUnitId.isEmpty()) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
