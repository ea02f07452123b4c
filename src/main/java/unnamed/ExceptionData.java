/*
 * Value object describing a throwable: its type, an optional reason, its stack frames, an optional
 * cause and an overflow count. Equality and hashing cover all five fields.
 */
package unnamed;

import java.util.List;

public final class ExceptionData extends ThrowableInfo {
  public final String type;
  public final String reason;
  public final List frames;
  public final ThrowableInfo causedBy;
  public final int overflowCount;

  /**
   * equals and hashCode call methods on type and frames, so those must be non-null; reason and
   * causedBy may be null.
   */
  public ExceptionData(
      String type, String reason, List frames, ThrowableInfo causedBy, int overflowCount) {
    this.type = type;
    this.reason = reason;
    this.frames = frames;
    this.causedBy = causedBy;
    this.overflowCount = overflowCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ThrowableInfo) {
      ExceptionData other = (ExceptionData) o;
      if (this.type.equals(other.type)) {
        String otherReason = other.reason;
        if ((reason == null ? otherReason == null : reason.equals(otherReason))
            && frames.equals(other.frames)) {
          ThrowableInfo otherCausedBy = other.causedBy;
          if ((causedBy == null ? otherCausedBy == null : causedBy.equals(otherCausedBy))
              && overflowCount == other.overflowCount) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from type, each field's hash is XORed in and the running value is multiplied by
    // 1000003, so objects equal by equals get equal hashes. Int overflow simply wraps.
    int hash = (type.hashCode() ^ 1000003) * 1000003;
    hash = ((hash ^ (reason == null ? 0 : reason.hashCode())) * 1000003 ^ frames.hashCode()) * 1000003;
    return (hash ^ (causedBy != null ? causedBy.hashCode() : 0)) * 1000003 ^ overflowCount;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("Exception{type=").append(type).append(", reason=").append(reason)
        .append(", frames=").append(frames).append(", causedBy=").append(causedBy).append(", overflowCount=");
    // Produces text such as Exception{type=..., reason=null, frames=[...], causedBy=null,
    // overflowCount=0}.
    return builder.append(overflowCount).append("}").toString();
  }
}
