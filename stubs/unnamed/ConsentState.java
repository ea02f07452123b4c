// Stand-in for Firebase Analytics' consent status enum.
package unnamed;

public enum ConsentState {
    GRANTED, DENIED
}
