// Stand-in for the base of generated value classes (crash report parts, graph nodes) in renamed
// libraries: the subclasses hold the values and define equality.
package unnamed;

public abstract class BaseValue {
}
