// Stand-in for a renamed Play services / Firebase internal (ScreenInfo); only the members the code calls.
package unnamed;

public class ScreenInfo {
    public String screenClass;
    public String screenName;
}
