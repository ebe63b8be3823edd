package app.ads;

/**
 * The interstitial runnable of AdManager: runs when a postponement ends and lets the next strike
 * tap show an interstitial again.
 */
public final class PostponementEndRunnable implements Runnable {
    public final static PostponementEndRunnable instance = new PostponementEndRunnable();

    @Override
    public final void run() {
        AdManager.interstitialAllowed = true;
    }
}
