/*
 * A single shared instance receives the completed task and does nothing with it.
 */
package app.ads;

public final class ReviewCompleteListener implements d.f.b.e.a.g.a {
    public final static ReviewCompleteListener instance = new ReviewCompleteListener();

    @Override
    public final void a(d.f.b.e.a.g.r task) {
        // The review finishing triggers nothing.
    }
}
