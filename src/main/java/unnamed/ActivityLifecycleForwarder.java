package unnamed;

/**
 * Forwards one activity lifecycle event, with the eventTime inherited from TaskBase, to the host's
 * AnalyticsEngine.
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
  public final void execute() {
    // Codes: 0 started, 1 resumed, 2 paused, 3 stopped, any other value destroyed. The engine is
    // read when the task runs, and checkNotNull fails if it is still null then.
    switch (this.eventType)
    {
      case 1:
        AnalyticsEngine resumedEngine = ((AnalyticsHost)owner.host).engine;
        Preconditions3.checkNotNull(resumedEngine);
        resumedEngine.onActivityResumedByScionActivityInfo(this.activityInfo, this.eventTime);
        return;
      case 0:
        AnalyticsEngine startedEngine = ((AnalyticsHost)owner.host).engine;
        Preconditions3.checkNotNull(startedEngine);
        startedEngine.onActivityStartedByScionActivityInfo(this.activityInfo, this.eventTime);
        return;
      case 2:
        AnalyticsEngine pausedEngine = ((AnalyticsHost)owner.host).engine;
        Preconditions3.checkNotNull(pausedEngine);
        pausedEngine.onActivityPausedByScionActivityInfo(this.activityInfo, this.eventTime);
        return;
      case 3:
        AnalyticsEngine stoppedEngine = ((AnalyticsHost)owner.host).engine;
        Preconditions3.checkNotNull(stoppedEngine);
        stoppedEngine.onActivityStoppedByScionActivityInfo(this.activityInfo, this.eventTime);
        return;
      default:
        AnalyticsEngine destroyedEngine = ((AnalyticsHost)owner.host).engine;
        Preconditions3.checkNotNull(destroyedEngine);
        destroyedEngine.onActivityDestroyedByScionActivityInfo(this.activityInfo, this.eventTime);
    }
  }
}
