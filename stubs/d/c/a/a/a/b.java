/*
 * Stand-in for the in-app billing library's shrunk purchase cache (not served here): the purchase
 * data and signature of each owned product, by product id.
 */
package d.c.a.a.a;

import com.anjlab.android.iab.v3.PurchaseInfo;

import java.util.HashMap;

public class b {

    public final HashMap<String, PurchaseInfo> b = new HashMap<String, PurchaseInfo>();

    // Stores a verified purchase of productId.
    public void i(String productId, String purchaseData, String signature) {
        b.put(productId, new PurchaseInfo(purchaseData, signature));
    }
}
