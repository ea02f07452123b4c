// Stand-in for a renamed library internal: counts the ticks of a running session.
package unnamed;

public class SessionTicker {
    public long ticks;

    public void tick() {
        ticks++;
    }
}
