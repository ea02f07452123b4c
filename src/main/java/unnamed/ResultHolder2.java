/*
 * Mutable pair holding one ChangeSource and one FieldMask.
 */
package unnamed;

public final class ResultHolder2 {

    public ChangeSource first;
    public FieldMask second;
}
