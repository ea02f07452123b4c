// Stand-in for the listener of an observable flag: told the new value after a change.
package unnamed;

public interface FlagListener {
    void onChanged(boolean value);
}
