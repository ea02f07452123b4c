// Stand-in for a renamed library class that ChallengeWords, TaggedCallback use.
package unnamed;

public class ReportTask {
    public ReportTask(String p0, byte p1) {
    }
}
