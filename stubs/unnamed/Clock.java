// Stand-in for a renamed library interface that the code names Clock.
package unnamed;

public interface Clock {
    long millis();
}
