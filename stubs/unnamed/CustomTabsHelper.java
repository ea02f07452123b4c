// Stand-in for the Facebook SDK's renamed custom tab prefetch helper: the custom tabs client of the bound browser.
package unnamed;

public class CustomTabsHelper {
    public static TaskHolder current;
}
