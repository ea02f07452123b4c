/*
 * Names four query target kinds, including one for when no target is set.
 */
package unnamed;

public enum QueryTargetType {
    QUERY,
    DOCUMENTS,
    PIPELINE_QUERY,
    TARGETTYPE_NOT_SET;

    private QueryTargetType() {
    }
}
