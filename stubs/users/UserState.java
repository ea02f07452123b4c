// Stand-in for the billing SDK's user state: the user's subscription state as the store knows it (0: never paid).
package users;

public class UserState {
    public final int state;

    public UserState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
