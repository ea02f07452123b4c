// Stand-in for the builder of Firebase In-App Messaging's impression list.
package unnamed;

public class ImpressionListBuilder {
    public Object instance = new ImpressionList();

    public void prepareEdit() {
        if (instance == null) instance = new ImpressionList();
    }

    public Object build() {
        return instance;
    }
}
