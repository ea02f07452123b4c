// Stand-in for a renamed Play services / Firebase internal (AlarmManagerSchedulerBroadcastReceiver); only the members the code calls.
package unnamed;

public class AlarmManagerSchedulerBroadcastReceiver {
}
