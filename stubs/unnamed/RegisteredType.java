// Stand-in for the field-tag annotation type that the renamed encoders and registrars name by its class literal.
package unnamed;

public interface RegisteredType {
    int tag();
}
