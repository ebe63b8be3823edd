package app.ads;

import com.apps.boody.karatestrikes.MainActivity;

public final class ReviewCompleteListener implements d.f.b.e.a.g.a {
    public final static ReviewCompleteListener instance = new ReviewCompleteListener();

    @Override
    public final void a(d.f.b.e.a.g.r task) {
        // Only reads controlsHidden; the review finishing triggers nothing.
        final boolean hidden = MainActivity.controlsHidden;
    }
}
