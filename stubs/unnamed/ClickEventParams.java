// Stand-in for the analytics SDK's codeless event binding: the event a matched click logs and the rules that
// fill its parameters from the clicked view's tree.
package unnamed;

import java.util.ArrayList;

public class ClickEventParams {
    public String eventName;
    public ArrayList<PathRule> pathRules = new ArrayList<>();
}
