// Stand-in for the Facebook SDK's profile request callback: saves the profile that the graph request returned, or
// logs its failure.
package unnamed;

import org.json.JSONObject;

public interface ProfileCallback {
    void saveProfile(JSONObject profile);

    void logError(ExerciseResult error);
}
