// Stand-in for the Facebook SDK's gatekeepers. Their values come from Facebook's server, which is not reachable
// here, so every gatekeeper has its default value.
package unnamed;

public class GateKeepers {
    public static boolean getValue(String name, String appId, boolean defaultValue) {
        return defaultValue;
    }
}
