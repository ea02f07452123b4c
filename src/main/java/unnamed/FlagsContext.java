/*
 * Value holder pairing an Android Context with an optional hermetic file overrides supplier, with
 * field-by-field equals, hashCode and toString. The context must be non-null because all three
 * methods dereference it. The overrides may be null.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {
  public final Context context;
  public final HermeticFileOverridesSupplier hermeticFileOverrides;

  public FlagsContext(Context context, HermeticFileOverridesSupplier hermeticFileOverrides) {
    this.context = context;
    this.hermeticFileOverrides = hermeticFileOverrides;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlagsContext) {
      FlagsContext that = (FlagsContext) o;
      if (context.equals(that.context)) {
        return hermeticFileOverrides == null
            ? that.hermeticFileOverrides == null
            : hermeticFileOverrides.equals(that.hermeticFileOverrides);
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = context.hashCode() ^ 1000003;
    // Mixes both hashes with the multiplier 1000003, and a null overrides contributes 0.
    return h * 1000003 ^ (hermeticFileOverrides == null ? 0 : hermeticFileOverrides.hashCode());
  }

  @Override
  public final String toString() {
    String contextString = context.toString();
    String overridesString = String.valueOf(hermeticFileOverrides);
    // 45 is the combined length of the two fixed labels and 1 is for the closing brace; a null
    // overrides prints as null.
    StringBuilder builder =
        new StringBuilder(contextString.length() + 45 + overridesString.length() + 1);
    StringBuilderUtils.appendParts(
        builder, "FlagsContext{context=", contextString, ", hermeticFileOverrides=", overridesString);
    return builder.append('}').toString();
  }
}
