// Stand-in for the Facebook SDK's profile manager: keeps the current profile on this machine.
package unnamed;

public class ProfileManager {
    public static final Holder holder = new Holder();

    public UserProfile currentProfile;

    public void setCurrentProfile(UserProfile profile, boolean save) {
        currentProfile = profile;
    }

    public static final class Holder {
        private ProfileManager instance;

        public synchronized ProfileManager getInstance() {
            if (instance == null) {
                instance = new ProfileManager();
            }
            return instance;
        }
    }
}
