// Stand-in for a renamed library function interface: maps a value (or a failure) to a result.
package unnamed;

public interface ResultMapper {
    Object apply(Object value);
}
