// Stand-in for the ML Kit / Firebase telemetry event names (renamed enum); only the events the code logs.
package unnamed;

public enum EventType {
    START,
    ON_DEVICE_TRANSLATOR_CREATE,
    ON_DEVICE_TRANSLATOR_LOAD,
    ON_DEVICE_TRANSLATOR_DOWNLOAD,
    REMOTE_CONFIG_ACTIVATE,
    INSTALLATION_ID_FIS_CREATE_INSTALLATION
}
