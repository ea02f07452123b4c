// Stand-in for the Facebook SDK's integrity manager flags: whether it runs, and whether it only samples.
package unnamed;

public class IntegrityChecker {
    public static volatile boolean enabled;
    public static volatile boolean sampleEnabled;
}
