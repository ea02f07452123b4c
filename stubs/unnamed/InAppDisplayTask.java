// Stand-in for In-App Messaging's display task (renamed): the display whose shown message it reports.
package unnamed;

public class InAppDisplayTask {
    public InAppMessageDisplay display;

    public InAppDisplayTask(InAppMessageDisplay display) {
        this.display = display;
    }
}
