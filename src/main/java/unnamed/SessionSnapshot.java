/*
 * Holds a fixed set of session values: source, timestamp, state, config and end time are cast from
 * a SessionParams into typed fields, and duration is always null.
 */
package unnamed;

public final class SessionSnapshot
{
    public final SourceInfo source;
    public final Long timestamp;
    public final StateInfo state;
    public final Long duration;
    public final ConfigInfo config;
    public final Long endTime;
    
    public SessionSnapshot(final SessionParams sessionParams) {
        this.source = (SourceInfo)sessionParams.source;
        this.timestamp = (Long)sessionParams.timestamp;
        this.state = (StateInfo)sessionParams.state;
        this.duration = null;
        this.config = (ConfigInfo)sessionParams.config;
        this.endTime = (Long)sessionParams.endTime;
    }
}
