package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;

public final class ParamsHolder implements Serializable {
    public int lastDay;
    public String lastTries;
    public int lastWordId;
    public int sync;
    public int try1;
    public int try4;
    public int played;
    public int try3;
    public int try2;
    public int try5;
    public int inRow;
    public int guessed;
    public int try6;

    /**
     * Splits lastTries on commas. A null or empty string gives an empty list. StringTokenizer
     * skips empty tokens, so "a,,b" gives [a, b].
     */
    public final ArrayList splitValues() {
        ArrayList arrayList = new ArrayList();
        String str = this.lastTries;
        if (str != null && !str.isEmpty()) {
            StringTokenizer stringTokenizer = new StringTokenizer(str, ",");
            while (stringTokenizer.hasMoreTokens()) {
                arrayList.add(stringTokenizer.nextToken());
            }
        }
        return arrayList;
    }
}
