// Stand-in for a merged renamed runnable chosen by kind; the members the code calls are not written yet.
package unnamed;

public class ClickEventTask {
}
