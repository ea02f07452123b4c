// Stand-in for RxJava's default callbacks (Functions, renamed; the shrinker merged them into other classes): the
// error consumer that hands an error nobody handles to the error hook (FeatureConstants' accept does that) and the
// empty completion action (an InAppNotifier, which the subscriber only holds).
package unnamed;

public final class DefaultCallbacks {
    public static final FeatureConstants ERROR_HANDLER = new FeatureConstants((byte) 0);
    public static final InAppNotifier EMPTY_ACTION = new InAppNotifier((byte) 0);
}
