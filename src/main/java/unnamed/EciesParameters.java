/*
 * Immutable value object holding ECIES settings: curve, hash, point format, DEM parameters,
 * variant and salt. The constructor stores each argument as given, without checks. VALUES is built
 * once at class load from a ValueFactory. isEnabled is true for every variant except NONE. equals
 * and hashCode cover the same six fields, so equal instances hash alike.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class EciesParameters extends KeyParameters {
  public static final Set VALUES;
  public final DigestAlgorithm hashType;
  public final EcCurve curveType;
  public final EcPointFormat pointFormat;
  public final KeysetParser demParameters;
  public final EciesVariant variant;
  public final KeyMaterial salt;

  static {
    ValueFactory factory = new ValueFactory((byte) 3);
    // If create throws and ExceptionHelper.handle returns, value stays null and VALUES is null.
    Object value = null;
    try {
      value = factory.create();
    } catch (Exception e) {
      ExceptionHelper.handle(e);
    }
    VALUES = (Set) value;
  }

  public EciesParameters(EcCurve curveType,
                         DigestAlgorithm hashType,
                         EcPointFormat pointFormat,
                         KeysetParser demParameters,
                         EciesVariant variant,
                         KeyMaterial salt) {
    this.curveType = curveType;
    this.hashType = hashType;
    this.pointFormat = pointFormat;
    this.demParameters = demParameters;
    this.variant = variant;
    this.salt = salt;
  }

  @Override
  public final boolean isEnabled() {
    // With NONE the parameters count as disabled; any other variant, or a null variant, gives
    // true.
    return this.variant != EciesVariant.NONE;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof EciesParameters)) {
      return false;
    }
    EciesParameters that = (EciesParameters) o;
    // The enum-typed fields are compared by identity; demParameters and salt use Objects.equals,
    // so two nulls count as equal.
    return that.curveType == this.curveType
        && that.hashType == this.hashType
        && that.pointFormat == this.pointFormat
        && Objects.equals(that.demParameters, this.demParameters)
        && that.variant == this.variant
        && Objects.equals(that.salt, this.salt);
  }

  @Override
  public final int hashCode() {
    // Adding the class object to the hash keeps these hashes apart from other types that hash the
    // same field values.
    return Objects.hash(
      EciesParameters.class,
      this.curveType,
      this.hashType,
      this.pointFormat,
      this.demParameters,
      this.variant,
      this.salt);
  }

  @Override
  public final String toString() {
    return String.format(
        "EciesParameters(curveType=%s, hashType=%s, pointFormat=%s, demParameters=%s, variant=%s,"
            + " salt=%s)",
        this.curveType,
        this.hashType,
        this.pointFormat,
        this.demParameters,
        this.variant,
        this.salt);
  }
}
