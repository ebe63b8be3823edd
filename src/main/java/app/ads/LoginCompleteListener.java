/*
 * Handles a completed Firebase sign-in task for DailyActivity. On success it sets the activity's
 * currentUser, then follows one of two paths depending on field c of the result's k0() value. One
 * path saves a trimmed user name and pushes progress to the cloud. The other starts a read of the
 * user's dailyRoutine document and calls syncWithFirestore. Either way the sign-in button is then
 * collapsed; on failure only a toast is shown.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.Toast;

import com.apps.boody.karatestrikes.DailyActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzp;

import d.f.d.w.f0.h0;
import d.f.d.w.f0.m0;
import d.f.d.w.f0.n0;

import java.util.concurrent.Executor;

public final class LoginCompleteListener implements OnCompleteListener {
    public final DailyActivity activity;

    public LoginCompleteListener(DailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.currentUser = activity.firebaseAuth.f;
            Toast.makeText(activity, "Login Successful", Toast.LENGTH_SHORT).show();

            // A null result or a null k0() skips both paths, but the success toast and the button
            // collapse below still happen.
            if (task.getResult() != null && (((AuthResult) task.getResult()).k0() != null)) {
                if ((((zzp) ((AuthResult) task.getResult()).k0()).c)) {

                    if (activity.currentUser.d1() != null) {
                        // Names longer than 13 characters are cut to their first 12: a
                        // 14-character name becomes 12 characters, while a 13-character name is
                        // kept whole. Math.min never limits here, because the length already
                        // exceeds 12.
                        if (activity.currentUser.d1().length() > 13) {
                            activity.userName = activity.currentUser.d1().substring(0, Math.min(activity.currentUser.d1().length(), 12));
                            activity.nameText.setText(activity.userName);
                            // apply() writes the preference asynchronously, so the name may not be
                            // on disk yet when saveProgressToCloud runs.
                            activity.prefsEditor.putString("userName", activity.userName).apply();
                        } else {
                            activity.userName = activity.currentUser.d1();
                            activity.nameText.setText(activity.userName);
                            activity.prefsEditor.putString("userName", activity.userName).apply();
                        }
                    }
                    activity.saveProgressToCloud();

                } else {
                    // One-shot read of the user's daily routine document, registered as a listener on the firestore client
                    d.f.d.w.f_2 docRef = activity.firestore.a("dailyRoutine").b(activity.currentUser.h1());
                    d.f.d.w.a0 sourceMode = d.f.d.w.a0.DEFAULT;
                    TaskCompletionSource resultSource = new TaskCompletionSource<>();
                    TaskCompletionSource registrationSource = new TaskCompletionSource<>();
                    // All three option flags are set before the options go into queryListener, and
                    // queryListener is built only after client.b() has run.
                    d.f.d.w.f0.r.a listenOptions = new d.f.d.w.f0.r.a();
                    listenOptions.a = true;
                    listenOptions.b = true;
                    listenOptions.c = true;
                    Executor executor = d.f.d.w.k0.m.b;
                    d.f.d.w.d_2 snapshotListener = new d.f.d.w.d_2(resultSource, registrationSource, sourceMode);
                    d.f.d.w.e_2 eventListener = new d.f.d.w.e_2(docRef, snapshotListener);
                    d.f.d.w.f0.l asyncListener = new d.f.d.w.f0.l<>(executor, eventListener);
                    m0 query = m0.a(docRef.a.a_4);
                    d.f.d.w.f0.a0 client = docRef.b.h;
                    client.b();
                    n0 queryListener = new n0(query, listenOptions, asyncListener);
                    d.f.d.w.k0.d_2 queue = client.c;
                    d.f.d.w.f0.y listenTask = new d.f.d.w.f0.y(client, queryListener);
                    queue.a(new d.f.d.w.k0.b_2(listenTask));
                    h0 registration = new h0(docRef.b.h, queryListener, asyncListener);
                    d.f.b.d.a.k(null, registration);
                    registrationSource.setResult(registration);
                    Task resultTask = resultSource.getTask();
                    // ProgressRestoreListener is attached to the read's result task.
                    // syncWithFirestore below is called right away and does not wait for that result.
                    ProgressRestoreListener successListener = new ProgressRestoreListener(activity);
                    // TaskExecutors.MAIN_THREAD runs the success listener on the main thread,
                    // where Android allows it to update the activity's views.
                    resultTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                    activity.syncWithFirestore();
                }
            }


            // Any successful sign-in, on either path or with a null result, shrinks the sign-in
            // button to 1 pixel tall instead of removing it. The params must be set back on the
            // view for the new height to take effect.
            ViewGroup.LayoutParams btnLayoutParams = activity.signInButton.getLayoutParams();
            btnLayoutParams.height = 1;
            activity.signInButton.setLayoutParams(btnLayoutParams);


        } else {
            // A failed task only shows the toast; currentUser and the button stay as they were.
            Toast.makeText(activity, "Login Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
