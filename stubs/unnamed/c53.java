// Stand-in for Kotlin's no-argument function interface under its shrunk name (Function0 / KProperty0's getter): invoke gives the value.
package unnamed;

public interface c53 {
    Object invoke();
}
