/*
 * Creates one shared ApiClient named "Phenotype.API" once, when the class loads.
 */
package unnamed;

public abstract class PhenotypeApi {

	public static final ApiClient PHENOTYPE_API;

	static {
		ClickAction clickAction = new ClickAction((byte) 5);
		PHENOTYPE_API = new ApiClient("Phenotype.API", new ApiInfoFactory((byte) 10), clickAction);
	}
}
