// Stand-in for a renamed Play services / Firebase internal (LogSessionIds); only the members the code calls.
package unnamed;

public class LogSessionIds {
}
