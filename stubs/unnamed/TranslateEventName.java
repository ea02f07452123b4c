// Stand-in for ML Kit translate's logged event names.
package unnamed;

public enum TranslateEventName {
    ON_DEVICE_TRANSLATOR_LOAD
}
