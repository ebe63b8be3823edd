/* Stand-in for ExoPlayer 2.11.3's ExoMediaCrypto (not served here). */
package d.f.b.b.v0;

public interface g_2 {
}
