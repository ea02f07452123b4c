// Stand-in for a renamed library class that the code names CrashEvent.
package unnamed;

public class CrashEvent {
}
