// Stand-in for the renamed thread description that the crash encoders write (ThreadSnapshot is one).
package unnamed;

public interface ThreadBase {
}
