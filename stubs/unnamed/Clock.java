// Stand-in for the renamed clock of the libraries: the current time in milliseconds; Wall reads the system clock.
package unnamed;

public interface Clock {
    long millis();

    final class Wall implements Clock {
        @Override
        public long millis() {
            return System.currentTimeMillis();
        }
    }
}
