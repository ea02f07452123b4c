// Stand-in for the tasks library's callable that a completion source is completed from: it gives the result or throws.
package unnamed;

public interface TaskHolder3 {
    Object getResult() throws Exception;
}
