/*
 * FilterCase lists three filter kinds, plus a constant for when none is set.
 */
package unnamed;

public enum FilterCase {
    COMPOSITE_FILTER,
    FIELD_FILTER,
    UNARY_FILTER,
    FILTERTYPE_NOT_SET
}
