package unnamed;

import java.io.Serializable;

/**
 * The three annual plans of one subscription product that the onboarding offer screens choose
 * between: the standard annual plan, the extended one with a seven-day trial, and the discounted
 * alternative (25% off). A plan the store did not list answers isAvailable() false.
 */
public final class ProductPrices implements Serializable {
    public final GamePackage product;

    public ProductPrices(GamePackage product) {
        this.product = product;
    }

    public PricePlan getStandardPlan() {
        return product.getAnnual();
    }

    public PricePlan getExtendedPlan() {
        return product.getAnnualTrial7();
    }

    public PricePlan getAlternativePlan() {
        return product.getAnnual25Off();
    }
}
