// Stand-in for a renamed Play services / Firebase internal (ServiceAvailability); only the members the code calls.
package unnamed;

import java.util.ArrayList;

public class ServiceAvailability {
    public static ServiceAvailability INSTANCE;
    public static ArrayList intents;
}
