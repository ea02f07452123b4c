// Stand-in for an annotation type that the renamed error handlers name by its class literal.
package unnamed;

public interface ErrorModel {
    int tag();
}
