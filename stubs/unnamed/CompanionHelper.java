// Stand-in for the companion object of Cloud Functions' error code (FirebaseFunctionsException.Code.Companion); the
// callers only take hold of it before they pick the code themselves.
package unnamed;

public final class CompanionHelper {
}
