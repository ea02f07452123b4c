// Stand-in for the media browser service's unregister request (renamed): the service's client registry and the
// client whose messenger's binder leaves it.
package unnamed;

public class MessengerConnection {
    public ClientRegistry service;
    public MessengerHolder client;
}
