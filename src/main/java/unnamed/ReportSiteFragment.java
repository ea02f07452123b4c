// The app's report screen, which TutorialHelper kind 21 opens an article from; e holds its context.
package unnamed;

public class ReportSiteFragment {
    public Object e;
}
