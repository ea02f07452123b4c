// Stand-in for a renamed library interface that the code names j55.
package unnamed;

public interface j55 {
    void a(Object value, Object context);
}
