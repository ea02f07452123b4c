/*
 * Records, for one SSA/ASS Format line, the column index of layer, start, end, style and text and
 * the total number of columns. parse builds an instance from the line, or gives null when a
 * required column is absent.
 */
package unnamed;

import android.text.TextUtils;

/** Format information for an SSA/ASS event. */
public final class SsaEventFormat {

  public final int layerIndex;
  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;
  public final int fieldCount;

  public SsaEventFormat(
      int layerIndex,
      int startIndex,
      int endIndex,
      int styleIndex,
      int textIndex,
      int fieldCount) {
    this.layerIndex = layerIndex;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  public static SsaEventFormat parse(String line) {
    Preconditions4.checkArgument(line.startsWith("Format:"));
    // Drops the seven-character prefix and splits on commas; empty fields are kept and counted in
    // fieldCount.
    String[] values = TextUtils.split(line.substring(7), ",");
    int layerIndex = -1;
    int startIndex = -1;
    int endIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    // For example, normalized names layer, start, end, style, name, text give indices 0, 1, 2, 3
    // and 5 with fieldCount 6. A repeated name keeps its last index.
    for (int i = 0; i < values.length; i++) {
      switch (TextNormalizer.normalize(values[i].trim())) {
        case "layer":
          layerIndex = i;
          break;
        case "start":
          startIndex = i;
          break;
        case "end":
          endIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        default:
          break;
      }
    }

    // Start, end and text are required, and a missing one yields null; layer and style may stay
    // -1.
    if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
      return null;
    }
    return new SsaEventFormat(
        layerIndex, startIndex, endIndex, styleIndex, textIndex, values.length);
  }
}
