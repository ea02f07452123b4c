// Stand-in for a renamed Play services / Firebase internal (TaskSource); only the members the code calls.
package unnamed;

public interface TaskSource {
    Object load();
}
