// Stand-in for the renamed library's static helper DebugLog: the same outlined helpers as Logger2.
package unnamed;

public class DebugLog extends Logger2 {
}
