package unnamed;

/**
 * The lifetime product of the store with its discounted offers (10 to 70 percent off), each one a product of its own
 * with its store details.
 */
public class LifetimeProduct {
    public ProductDetailsWrapper details;
    public LifetimeProduct offer10;
    public LifetimeProduct offer20;
    public LifetimeProduct offer30;
    public LifetimeProduct offer40;
    public LifetimeProduct offer50;
    public LifetimeProduct offer60;
    public LifetimeProduct offer70;
}
