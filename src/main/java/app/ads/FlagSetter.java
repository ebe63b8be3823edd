package app.ads;

/**
 * The interstitial runnable of AdManager: runs when a postponement ends and lets the next strike
 * tap show an interstitial again.
 */
public final class FlagSetter implements Runnable {
    public final static FlagSetter instance = new FlagSetter();

    @Override
    public final void run() {
        AdManager.delayActive = true;
    }
}
