/*
 * Stand-in for the in-app billing library's shrunk BillingProcessor (not served here): binds the
 * Play billing service and keeps verified purchases in caches. There is no store to ask here, so
 * it lists no product and starts no purchase: it answers as for a user who has paid for nothing.
 */
package d.c.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

public class c_2 {

    // What the app hears from the processor.
    public interface c_3 {
        void onBillingInitialized();

        void onPurchaseDone(String productId, TransactionDetails details);
    }

    public final Context a_4;
    public IBinder b;
    public final String d_5;
    public final b e = new b();
    public final b f = new b();
    public final c_3 g;
    // Set while the billing service is connected; the binder it hands may be null.
    private boolean connected;

    public final ServiceConnection i = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            b = service;
            connected = true;
            if (g != null) {
                g.onBillingInitialized();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b = null;
            connected = false;
        }
    };

    public c_2(Context context, String licenseKey, String merchantId, c_3 handler) {
        a_4 = context;
        d_5 = licenseKey;
        g = handler;
    }

    // Binds the Play billing service; the connection reports back through i.
    public void e() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        if (!a_4.bindService(intent, i, Context.BIND_AUTO_CREATE)) {
            Log.e("iabv3", "Billing service could not be bound");
        }
    }

    public boolean i() {
        return connected;
    }

    // Product details come from the store, and there is none here.
    public SkuDetails g(String productId) {
        return null;
    }

    // A purchase flow needs the store: none starts.
    public boolean l(Activity activity, String productId) {
        Log.w("iabv3", "No store to purchase " + productId + " from");
        return false;
    }

    // Loads owned purchases: true while bound when the purchase cache holds any.
    public boolean j() {
        return i() && !e.b.isEmpty();
    }

    public String c(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(a_4).getString(key, defaultValue);
    }

    // The preferences base key.
    public String b() {
        return a_4.getPackageName();
    }

    public void m(int code, Throwable error) {
        Log.e("iabv3", "Billing error " + code, error);
    }

    // Saves the payload of the purchase in progress (null clears it).
    public void n(String payload) {
        PreferenceManager.getDefaultSharedPreferences(a_4).edit()
                .putString(b() + ".purchase.last.v2_6", payload).apply();
    }
}
