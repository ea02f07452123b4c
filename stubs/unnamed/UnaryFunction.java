// Stand-in for the one-argument function type of the Kotlin runtime under another name; see Function.
package unnamed;

public interface UnaryFunction extends Function {
}
