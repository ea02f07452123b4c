// Stand-in for a renamed Play services / Firebase internal (PlatformInfoProvider); only the members the code calls.
package unnamed;

public class PlatformInfoProvider {
}
