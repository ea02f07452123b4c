/*
 * Runs as a task that sends one activity lifecycle callback to the EventService held by the
 * owner's AnalyticsHost. A byte code fixed at construction picks the callback. The constructor
 * passes the host to TaskBase with true. run reads the service from the owner again and checks it
 * is not null before each call, passing the activity info and the timestamp inherited from
 * TaskBase.
 */
package unnamed;

/**
 * Forwards one activity lifecycle event, with the timestamp inherited from TaskBase, to the host's
 * measurement service (EventService).
 */
public final class ActivityLifecycleForwarder extends TaskBase {
  public final WriterHolder owner;
  public final MeasurementService activityInfo;
  public final byte eventType;

  public ActivityLifecycleForwarder(WriterHolder holder, MeasurementService info, byte type) {
    super((AnalyticsHost)holder.host, true);
    this.eventType = type;
    this.activityInfo = info;
    this.owner = holder;
  }

  @Override
  public final void run() {
    // Codes map 0 to started, 1 to resumed, 2 to paused and 3 to stopped. Any other value,
    // including a negative byte, is treated as destroyed.
    switch (this.eventType)
    {
      case 1:
        EventService resumedEngine = ((AnalyticsHost)owner.host).service;
        // Fails here when the host has no service yet, so no callback is sent.
        Preconditions3.checkNotNull(resumedEngine);
        resumedEngine.onActivityResumedByScionActivityInfo(this.activityInfo, this.timestamp);
        return;
      case 0:
        EventService startedEngine = ((AnalyticsHost)owner.host).service;
        Preconditions3.checkNotNull(startedEngine);
        startedEngine.onActivityStartedByScionActivityInfo(this.activityInfo, this.timestamp);
        return;
      case 2:
        EventService pausedEngine = ((AnalyticsHost)owner.host).service;
        Preconditions3.checkNotNull(pausedEngine);
        pausedEngine.onActivityPausedByScionActivityInfo(this.activityInfo, this.timestamp);
        return;
      case 3:
        EventService stoppedEngine = ((AnalyticsHost)owner.host).service;
        Preconditions3.checkNotNull(stoppedEngine);
        stoppedEngine.onActivityStoppedByScionActivityInfo(this.activityInfo, this.timestamp);
        return;
      default:
        EventService destroyedEngine = ((AnalyticsHost)owner.host).service;
        Preconditions3.checkNotNull(destroyedEngine);
        destroyedEngine.onActivityDestroyedByScionActivityInfo(this.activityInfo, this.timestamp);
    }
  }
}
