// Stand-in for the collections library's optional value: present (PresentValue) or absent (AbsentValue).
package unnamed;

public abstract class OptionalValue {
}
