/*
 * Declares, with no implementation, the contract a concrete MapProvider must fill: a Map accessor
 * plus event logging, default event parameters, listener registration, ad-unit exposure tracking,
 * conditional and user property access, current screen queries and app identifiers.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public abstract class AbstractMapProvider
        implements MapProvider {
    public abstract Map getMap();

    // The measurement SDK's calls that its one subclass (AnalyticsBridge) answers.
    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract void setDefaultEventParameters(Bundle params);

    public abstract void registerEventListener(EventCallback eventCallback);

    /**
     * Unregistering takes a CallbackDelegate3, not the EventCallback type that
     * registerEventListener accepts.
     */
    public abstract void unregisterEventListener(CallbackDelegate3 callbackDelegate);

    public abstract void beginAdUnitExposure(String adUnitId);

    /**
     * Same arguments as logEvent, with an explicit timestamp added last.
     */
    public abstract void logEventAt(String origin, String name, Bundle params, long timestamp);

    public abstract void endAdUnitExposure(String adUnitId);

    public abstract void setConditionalUserProperty(String origin, String name, Bundle params);

    public abstract List getConditionalUserProperties(String origin, String name);

    public abstract int getMaxUserProperties(String origin);

    public abstract Map getUserProperties(String origin, String name, boolean includeInternal);

    public abstract String getCurrentScreenName();

    public abstract String getCurrentScreenClass();

    public abstract String getGmpAppId();

    public abstract String getAppInstanceId();

    public abstract long generateEventId();
}
