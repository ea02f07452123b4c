// Stand-in for a renamed library class that ChallengeWords, TaggedCallback use.
package unnamed;

public class ReportTask implements Runnable {
    public ReportTask(String p0, byte p1) {
    }

    @Override
    public void run() {
    }
}
