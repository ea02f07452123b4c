// Stand-in for a renamed library internal (LogRouter); only the members the code calls.
package unnamed;

public class LogRouter {
}
