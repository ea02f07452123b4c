// Stand-in for a camera state snapshot a suspend body works on.
package unnamed;

public class StateSnapshot {
}
