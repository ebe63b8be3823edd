/*
 * Handles the read of a returning user's cloud document. When the document exists, its day, name,
 * current strike, times and number overwrite DailyActivity's fields. They are then written through
 * the activity's shared preference editor and shown on screen. A missing document leaves local
 * progress untouched.
 */
package app.ads;

import com.apps.boody.karatestrikes.DailyActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * A returning user's "dailyRoutine" document: restores what saveProgressToCloud wrote there,
 * saves it under the keys DailyActivity reads, and shows it.
 */
public final class ProgressRestoreListener implements OnSuccessListener<DocumentSnapshot> {
    public final DailyActivity activity;

    public ProgressRestoreListener(DailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DocumentSnapshot document) {
        if (!document.exists()) {
            return;
        }
        // Firestore returns numbers as Long, and each is narrowed to int. The document's "current"
        // field lands in currentStrikeIndex and is saved under the preference key "currentStrike".
        activity.userDay = document.getLong("day").intValue();
        activity.userName = document.getString("name");
        activity.currentStrikeIndex = document.getLong("current").intValue();
        activity.strikeTimes = document.getLong("times").intValue();
        activity.strikesNumber = document.getLong("number").intValue();
        // secureValue follows userDay, so the next upload passes the check.
        activity.secureValue = activity.userDay * 100;
        activity.prefsEditor.putInt("userDay", activity.userDay)
                .putString("userName", activity.userName)
                .putInt("currentStrike", activity.currentStrikeIndex)
                .putInt("strikeTimes", activity.strikeTimes)
                .putInt("strikesNumber", activity.strikesNumber)
                .putInt("secureValue", activity.secureValue).apply();

        activity.nameText.setText(activity.userName);
        activity.dailyProgressBar.setMax(activity.strikeTimes);
        // dayOpenFlag picks the screen: the strike controls while the day is open, otherwise the
        // finished-day view.
        if (activity.dayOpenFlag) {
            activity.refreshStrikeUi();
        } else {
            activity.showDayCompleteState();
        }
    }
}
