/*
 * Carries the loaded review time list that TimeListListener.showTimeList receives.
 */
package unnamed;

import java.util.ArrayList;

public class TimeListResult {
    public ArrayList items;
}
