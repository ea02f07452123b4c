// Stand-in for the renamed holder whose source a SourceCallable loads on another thread.
package unnamed;

public interface SourceHolder {
    Object loadSource();
}
