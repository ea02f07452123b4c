// Stand-in for a renamed one-action callback (a()): AddressCursor kind 2 is one.
package unnamed;

public interface ka7 {
    void a();
}
