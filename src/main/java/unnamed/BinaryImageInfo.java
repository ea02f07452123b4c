/*
 * Immutable value for a binary image: base address, size, name and an optional uuid. Equality,
 * hashing and the text form are all derived from these four fields.
 */
package unnamed;

public final class BinaryImageInfo extends AbstractBinaryImage {
  public final long baseAddress;
  public final long size;
  public final String name;
  public final String uuid;

  public BinaryImageInfo(long baseAddress, long size, String name, String uuid) {
    this.baseAddress = baseAddress;
    this.size = size;
    this.name = name;
    this.uuid = uuid;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BinaryImageInfo)) return false;
    BinaryImageInfo otherImage = (BinaryImageInfo) o;
    // name is dereferenced and so must be non-null; uuid may be null, and two null uuids count as
    // equal.
    return baseAddress == otherImage.baseAddress
            && size == otherImage.size
            && name.equals(otherImage.name)
            && (uuid == null ?
               otherImage.uuid == null
               : uuid.equals(otherImage.uuid));
  }

  @Override
  public final int hashCode() {
    long baseAddress = this.baseAddress;
    // Each long is folded to an int by XOR of its high and low halves. Each field is then mixed in
    // by XOR and multiply with 1000003, so objects that are equal by equals get equal hashes.
    int addressHash = (int)(baseAddress >>> 32 ^ baseAddress);
    long size = this.size;
    int sizeMixed = (addressHash ^ 1000003) * 1000003 ^ (int)(size >>> 32 ^ size);
    int nameMixed = (sizeMixed * 1000003 ^ this.name.hashCode()) * 1000003;
    String uuid = this.uuid;
    // A null uuid contributes 0, which matches equals treating two null uuids as equal.
    return nameMixed ^ (uuid == null ? 0 : uuid.hashCode());
  }

  @Override
  public final String toString() {
    return StringUtils.finish(new StringBuilder("BinaryImage{baseAddress=").append(baseAddress).append(", size=").append(size)
            .append(", name=").append(name).append(", uuid="), uuid, "}");
  }
}
