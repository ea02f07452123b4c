// Stand-in for the SDK's one-time install report: started once per process.
package unnamed;

public final class InstallReporter {
    public static final InstallReporter INSTANCE = new InstallReporter();
    public static boolean started;
}
