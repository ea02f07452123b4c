// Stand-in for the element a suspended coroutine loop holds (renamed kotlin internal).
package unnamed;

public class IteratedItem {
}
