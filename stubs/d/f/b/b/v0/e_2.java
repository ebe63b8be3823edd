/* Stand-in for ExoPlayer 2.11.3's DrmSessionManager (not served here): a_4 is the no-DRM manager. */
package d.f.b.b.v0;

public interface e_2<T extends g_2> {
    e_2<g_2> a_4 = new e_2<g_2>() {
    };
}
