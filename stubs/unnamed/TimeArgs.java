// Stand-in for a renamed Play services / Firebase internal (TimeArgs); only the members the code calls.
package unnamed;

public class TimeArgs {
    public Object context;
    public long lastSync;
    public Object owner;
    public long value;
}
