// Stand-in for a renamed library class that the code names ProcessDataCompanion.
package unnamed;

public class ProcessDataCompanion {
}
