// Stand-in for the result that an activity-result launcher hands to its callback (TaggedDelegate4's dispatch,
// ResultListener3); its receivers read nothing from it here.
package unnamed;

public class ResultPayload {
}
