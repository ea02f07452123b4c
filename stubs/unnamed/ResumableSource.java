// Stand-in for the renamed maybe source of the reactive library; subscribe starts it for an observer.
package unnamed;

public interface ResumableSource {
    void subscribe(Object observer);
}
