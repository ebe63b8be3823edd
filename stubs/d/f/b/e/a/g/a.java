/* Stand-in for Play Core's shrunk OnCompleteListener (not served here). */
package d.f.b.e.a.g;

public interface a {

    // Called with the task once it has completed.
    void a(r task);
}
