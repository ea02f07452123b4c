// Stand-in for the crash report's session application base; ApplicationInfo2 is the one kind.
package unnamed;

public abstract class SessionApplication {
}
