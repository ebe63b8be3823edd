/*
 * Collects the leaderboard once the rankings query finishes. Each result document with both a name
 * and a day is put into DailyActivity's leaderboardScores. The leaderboard button is shown whether
 * or not the query succeeded.
 */
package app.ads;

import android.view.View;

import com.apps.boody.karatestrikes.DailyActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Completes DailyActivity.syncWithFirestore: fills leaderboardScores with each stored name and day
 * and shows the leaderboard button again.
 */
public final class RankingsLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final DailyActivity activity;

    public RankingsLoadListener(DailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            for (QueryDocumentSnapshot document : task.getResult()) {
                String name = document.getString("name");
                Long day = document.getLong("day");
                if (name != null && day != null) {
                    // The map is keyed by name, so two documents with the same name keep only the
                    // later one's day.
                    activity.leaderboardScores.put(name, day.intValue());
                }
            }
        }
        activity.leaderboardButton.setVisibility(View.VISIBLE);
    }
}
