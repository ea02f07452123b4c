// Stand-in for a renamed library task: two values delivered, encoded, to a pending result through its owner's app.
package unnamed;

public class ImageTask {
    public static final class Connection {
        public final AppHolder appHolder = new AppHolder();
    }

    public static final class Owner {
        public final Connection connection = new Connection();
    }

    public Object primaryValue;
    public Object secondaryValue;
    public final Owner owner = new Owner();
}
