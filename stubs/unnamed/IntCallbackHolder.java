// Stand-in for a renamed library callback that takes one int (an id or a state).
package unnamed;

public interface IntCallbackHolder {
    void accept(int value);
}
