// Stand-in for StringConsumer (renamed library class).
package unnamed;

public interface StringConsumer {
}
