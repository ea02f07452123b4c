// Stand-in for a renamed library class that GuardedCameraSession, TaggedCallback use.
package unnamed;

public class SessionRequest {
}
