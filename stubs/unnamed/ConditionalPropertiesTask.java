// Stand-in for a renamed Play services / Firebase internal (ConditionalPropertiesTask); only the members the code calls.
package unnamed;

public class ConditionalPropertiesTask {
}
