// Stand-in for a camera session's configuration state; the members the code calls are not written yet.
package unnamed;

public class ConfigState {
}
