// Stand-in for a renamed Play services / Firebase internal (LogChannel); only the members the code calls.
package unnamed;

public class LogChannel {
}
