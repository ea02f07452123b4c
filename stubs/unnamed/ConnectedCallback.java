// Stand-in for Play services' connection callbacks (renamed ConnectedCallback): told once the client is connected.
package unnamed;

public interface ConnectedCallback {
    void onConnected();
}
