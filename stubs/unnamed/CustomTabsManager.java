// Stand-in for a renamed Play services / Firebase internal (CustomTabsManager); only the members the code calls.
package unnamed;

public class CustomTabsManager {
}
