/*
 * Abstract base for a component that holds a list of groups, a source, options and a value, and
 * has start, reset and callback hooks. getSingleGroup is its only concrete method.
 */
package unnamed;

import java.util.List;

public abstract class GroupedResultBase extends ChannelHandle {
    public abstract List getGroups();

    public abstract Resolver getSource();

    public final Group getSingleGroup() {
        List<Group> groups = getGroups();
        boolean z = false;
        if (groups != null && groups.size() == 1) {
            z = true;
        }
        // z is true only for a non-null list of size one, and checkState receives the list itself
        // for its message.
        Preconditions4.checkState(z, "%s does not have exactly one group", groups);
        return groups.get(0);
    }

    public abstract Options getOptions();

    public abstract Object getValue();

    public abstract void reset();

    public abstract void setCallback(HealthListener callback);

    public abstract void setGroups(List list);

    public abstract void start();
}
