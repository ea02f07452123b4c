/*
 * A serializable holder for one report's numeric id.
 */
package unnamed;

import java.io.Serializable;

public class ReportData implements Serializable {
    public int id;
}
