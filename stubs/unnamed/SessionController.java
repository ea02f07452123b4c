// Stand-in for a renamed library class that ActionTask2 uses.
package unnamed;

public class SessionController {
    public Object session;

    public void reset() {
    }

    public Object tracker;

    public Object keys;
}
