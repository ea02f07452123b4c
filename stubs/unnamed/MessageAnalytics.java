// Stand-in for a renamed Play services / Firebase internal (MessageAnalytics); only the members the code calls.
package unnamed;

public class MessageAnalytics {
}
