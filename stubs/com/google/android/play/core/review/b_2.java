/*
 * Stand-in for Play Core's shrunk review result receiver (not served here): completes the review
 * task when the review flow reports back.
 */
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import d.f.b.e.a.g.n;

public class b_2 extends ResultReceiver {

    private final n<?> source;

    public b_2(Handler handler, n<?> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.b(null);
    }
}
