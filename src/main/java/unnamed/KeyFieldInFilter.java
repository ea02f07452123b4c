/*
 * Filters documents by key in one of two modes. In comparison mode it compares the document key
 * against a single reference bound. In membership mode it tests whether the key is among, or
 * absent from, the keys taken from an array bound. The operator byte picks the mode and also
 * decides the runtime type held in keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Filter that matches a document's key against a single key, or against the keys of an array (in / not in). */
public final class KeyFieldInFilter extends FieldFilter {
  /**
   * matches treats 0 as membership, 1 as non-membership and any other value as a single-key
   * comparison.
   */
  public final byte operator;
  /**
   * Holds one DocumentKeys in comparison mode and an ArrayList of DocumentKeys in the membership
   * modes.
   */
  public final Object keys;


  public KeyFieldInFilter(FieldName field, FilterOperator op, Bound value) {
    super(field, op, value);
    this.operator = 2;
    ArgumentChecker.check(value != null && value.hasReferenceValue(), "KeyFieldFilter expects a ReferenceValue");
    keys=  DocumentKeys.fromReference(value.getReferenceValue());
  }

  public KeyFieldInFilter(FieldName field, Bound value, byte operator1) {
    super(field, operator1== 1? FilterOperator.NOT_IN : FilterOperator.IN, value);
    this.operator = operator1;
    keys = new ArrayList<DocumentKeys>();
    ((ArrayList) this.keys).addAll(extractDocumentKeys(operator1== 1? FilterOperator.NOT_IN : FilterOperator.IN,value));

  }

  /**
   * Accepts only IN or NOT_IN and an array bound, then converts each element's reference into a
   * DocumentKeys. Any element that is not a reference fails the check, and the message includes
   * the operator's text.
   */
  public static ArrayList extractDocumentKeys(FilterOperator op, Bound value) {
    ArgumentChecker.check((op == FilterOperator.IN || op == FilterOperator.NOT_IN), "extractDocumentKeysFromArrayValue requires IN or NOT_IN operators");
    ArgumentChecker.check(BoundFormatter.isArray(value), "KeyFieldInFilter/KeyFieldNotInFilter expects an ArrayValue");
    ArrayList documentKeys = new ArrayList();
    for (Bound element : (List<Bound>) value.getArrayValue().getValuesList()) {
      ArgumentChecker.check(element != null && element.hasReferenceValue(),
          Strings.concat(new StringBuilder("Comparing on key with "), op.text,
          ", but an array value was not a ReferenceValue"));
      documentKeys.add(DocumentKeys.fromReference(element.getReferenceValue()));
    }
    return documentKeys;
  }

  @Override
  public boolean matches(ChangeSource changeSource) {
    switch (operator){
      case 0:
        return ((ArrayList) this.keys).contains(changeSource.key);
      case 1:
        return !((ArrayList) this.keys).contains(changeSource.key);
      default:
    // The sign of the path comparison is handed to the inherited operator check.
    return this.matchesComparison(changeSource.key.path.compareTo(((DocumentKeys) this.keys).path));
    }
  }
}
