package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;

public final class ParamsHolder implements Serializable {
    public int bottom;
    public String csvValues;
    public int count;
    public int extraCount;
    public int gravity;
    public int indexSize;
    public int left;
    public int maxHeight;
    public int maxWidth;
    public int pageSize;
    public int right;
    public int top;
    public int unitCount;

    /**
     * Splits csvValues on commas. A null or empty string gives an empty list. StringTokenizer
     * skips empty tokens, so "a,,b" gives [a, b].
     */
    public final ArrayList splitValues() {
        ArrayList arrayList = new ArrayList();
        String str = this.csvValues;
        if (str != null && !str.isEmpty()) {
            StringTokenizer stringTokenizer = new StringTokenizer(str, ",");
            while (stringTokenizer.hasMoreTokens()) {
                arrayList.add(stringTokenizer.nextToken());
            }
        }
        return arrayList;
    }
}
