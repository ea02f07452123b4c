/*
 * Immutable value holding four strings for the GL and EGL versions and extension lists, with
 * equals, hashCode and toString built from all four. Equality and hashing both read every field,
 * so two instances with the same strings are interchangeable as map keys.
 */
package unnamed;

public final class GraphicDeviceInfo {
  public final String glVersion;
  public final String eglVersion;
  public final String glExtensions;
  public final String eglExtensions;

  public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
    this.glVersion = glVersion;
    this.eglVersion = eglVersion;
    this.glExtensions = glExtensions;
    this.eglExtensions = eglExtensions;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    // The same instance is equal at once; anything that is not a GraphicDeviceInfo, null included,
    // is unequal.
    if (other != this) {
      if (other instanceof GraphicDeviceInfo) {
        GraphicDeviceInfo info = (GraphicDeviceInfo)other;
        // All four fields must match by String.equals; equals and hashCode call methods on every
        // field, so a null field makes them throw NullPointerException.
        if (this.glVersion.equals(info.glVersion) && this.eglVersion.equals(info.eglVersion) && this.glExtensions.equals(info.glExtensions) && this.eglExtensions.equals(info.eglExtensions)) {
          return result;
        }
      }

      result = false;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // Starts from glVersion's hash XOR 1000003, then for each later field multiplies the running
    // value by 1000003 and XORs that field's hash in, so equal objects give equal hashes.
    return (((this.glVersion.hashCode() ^ 1000003) * 1000003 ^ this.eglVersion.hashCode()) * 1000003 ^ this.glExtensions.hashCode()) * 1000003 ^ this.eglExtensions.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("GraphicDeviceInfo{glVersion=");
    builder.append(this.glVersion);
    builder.append(", eglVersion=");
    builder.append(this.eglVersion);
    builder.append(", glExtensions=");
    builder.append(this.glExtensions);
    builder.append(", eglExtensions=");
    // The builder, the last value and the closing brace are passed together to StringUtils.finish,
    // which returns the string.
    return StringUtils.finish(builder, this.eglExtensions, "}");
  }
}
