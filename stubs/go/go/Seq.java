// Stand-in for the gomobile runtime (go.Seq) that the centrifuge binding calls.
package go;

public final class Seq {
    private Seq() {}

    public interface Proxy {
        int incRefnum();
    }

    // There is no native library to load: the Go side is supplied by Robolectric shadows.
    public static void touch() {}

    // The shadows hold the Go values with their Java objects, so there are no Go references to count.
    public static void incGoRef(int refnum, Proxy obj) {}

    public static void trackGoRef(int refnum, Proxy obj) {}
}
