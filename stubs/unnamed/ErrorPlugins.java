// Stand-in for a renamed Play services / Firebase internal (ErrorPlugins); only the members the code calls.
package unnamed;

public class ErrorPlugins {
}
