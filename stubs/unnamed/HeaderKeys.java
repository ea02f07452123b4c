// Stand-in for a renamed Play services / Firebase internal (HeaderKeys); only the members the code calls.
package unnamed;

// Firestore's credential headers.
public class HeaderKeys {
    public static final String APP_CHECK = "x-firebase-appcheck";
    public static final String AUTHORIZATION = "authorization";
}
