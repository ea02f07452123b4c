// Stand-in for the renamed logger that JsSessionProvider hands on to ChallengeState.
package unnamed;

public class LogSource {
}
