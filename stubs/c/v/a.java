/*
 * Stand-in for the in-app billing library's shrunk purchase security check (not served here):
 * verifies a purchase's signature against the app's base64 RSA public key.
 */
package c.v;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;

public class a {

    // True when signature is a valid SHA1withRSA signature of signedData. An invalid key throws.
    public static boolean G0(String productId, String base64PublicKey, String signedData,
            String signature) throws GeneralSecurityException {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData)
                || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(key);
        verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
        try {
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (IllegalArgumentException | SignatureException e) {
            return false; // not base64, or not a signature of this key's size
        }
    }
}
