// Stand-in for a renamed Play services / Firebase internal (CustomTabsHelper); only the members the code calls.
package unnamed;

public class CustomTabsHelper {
}
