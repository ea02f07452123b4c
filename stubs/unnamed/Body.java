// Stand-in for the transform of a Kotlin flow's map operator (a suspend lambda taking the value).
package unnamed;

public interface Body {
    Object apply(Object value, Continuation continuation);
}
