/*
 * Shares one DefaultValue object through the static INSTANCE field.
 */
package unnamed;

public final class DefaultValue extends ListOpsHolder {
   public static final DefaultValue INSTANCE = new DefaultValue();
}
