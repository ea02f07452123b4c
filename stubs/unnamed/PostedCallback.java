// Stand-in for a renamed library callback whose one method (b) a posted runnable calls.
package unnamed;

public interface PostedCallback {
    void b();
}
