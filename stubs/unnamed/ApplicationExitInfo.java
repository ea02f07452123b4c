// Stand-in for the crash report's application exit info base; ApplicationExitInfoData is the one kind.
package unnamed;

public abstract class ApplicationExitInfo {
}
