package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Tells a newly added auth state listener the current state. */
public final class ListenerNotifyTask implements Runnable {
    public final FirebaseAuth auth;
    public final AuthStateListenerImpl listener;

    public ListenerNotifyTask(FirebaseAuth auth, AuthStateListenerImpl listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAuthStateChanged(auth);
    }
}
