// Stand-in for a renamed library class that the code names MessageInfoData.
package unnamed;

public class MessageInfoData {
}
