// Stand-in for a renamed Play services / Firebase internal (TimeArgs); only the members the code calls.
package unnamed;

public class TimeArgs {
}
