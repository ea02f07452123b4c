// Stand-in for a renamed library interface that tells an item's type and schedules its work.
package unnamed;

public interface TypeSource {
    int getType();

    void scheduleImpl();
}
