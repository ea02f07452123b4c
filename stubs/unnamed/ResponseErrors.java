// Stand-in for a renamed library class that PendingRequestHolder uses.
package unnamed;

public class ResponseErrors {
    public static Object parse(String p0) {
        return null;
    }
}
