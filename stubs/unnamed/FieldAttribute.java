// Stand-in for an annotation type that FieldAttributeRegistrar names by its class literal (a numbered field).
package unnamed;

public interface FieldAttribute {
    int tag();
}
