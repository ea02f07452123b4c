// Stand-in for the realtime database's completion listener (renamed FieldTransformList): told whether a write at a
// path succeeded (a null error) or failed.
package unnamed;

public interface FieldTransformList {
    void onComplete(FieldValueWrapper error, ChildKey path);
}
