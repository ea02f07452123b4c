// Stand-in for the renamed library's plain action (run once, no result), as EmptyCallback and ValuePair name it.
package unnamed;

public interface RequestBody2 {
    void perform();
}
