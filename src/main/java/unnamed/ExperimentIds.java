/*
 * Holds a clear byte blob and a list of encrypted blobs, and compares and hashes both by content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ExperimentIds extends AbstractExperimentIds {

  public final byte[] clearBlob;

  public final ArrayList encryptedBlob;

  public ExperimentIds(byte[] clearBlob, ArrayList encryptedBlob) {
    this.clearBlob = clearBlob;
    this.encryptedBlob = encryptedBlob;
  }

  @Override
  public boolean equals(Object o) {
    if (o != this) {
      if (o instanceof AbstractExperimentIds) {
        AbstractExperimentIds other = (AbstractExperimentIds) o;
        boolean isExperimentIds = other instanceof ExperimentIds;
        byte[] otherClearBlob = ((ExperimentIds) other).clearBlob;
        // Arrays.equals compares byte contents, so two distinct arrays with the same bytes match,
        // and two null arrays also match.
        if (Arrays.equals(this.clearBlob, otherClearBlob)) {
          ArrayList encryptedBlob = this.encryptedBlob;
          ExperimentIds that = (ExperimentIds) other;
          // A null list matches only another null list.
          if (encryptedBlob == null ? that.encryptedBlob == null : encryptedBlob.equals(that.encryptedBlob)) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode hashes the contents, which keeps hashCode in step with the content-based
    // equals; a null list adds 0.
    int hash = (Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003;
    ArrayList encryptedBlob = this.encryptedBlob;
    return hash ^ (encryptedBlob == null ? 0 : encryptedBlob.hashCode());
  }

  @Override
  public String toString() {
    // Arrays.toString prints the bytes themselves, e.g. [1, 2].
    return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + this.encryptedBlob + "}";
  }
}
