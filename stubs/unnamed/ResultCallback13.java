// Stand-in for the camera library's observer of an observable value: told each new value.
package unnamed;

public interface ResultCallback13 {
    void onSuccess(Object value);
}
