// Stand-in for the component registry's ordering of components by priority.
package unnamed;

public interface PriorityResolver {
    int priorityOf(Object component);
}
