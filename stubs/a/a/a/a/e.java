// Stand-in for the tutorial overlay library (not served by any registry here; the callers' names are kept): the overlay's listener.
package a.a.a.a;

/** Told when an overlay shows (a) and when the user has dismissed it (b). */
public interface e {
    void a(f view);

    void b(f view);
}
