// Stand-in for the callback interface that Callback4 narrows.
package unnamed;

public interface BaseCallback {
}
