/*
 * Three argument-free callbacks, pause, start and stop; the interface fixes no order between them.
 */
package unnamed;

public interface Lifecycle {
    void pause();

    void start();

    void stop();
}
