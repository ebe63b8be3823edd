/* Stand-in for Play Core's shrunk task executors (not served here): a main-thread Executor. */
package d.f.b.e.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 implements Executor {

    public static final Executor a = new e_2();

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
