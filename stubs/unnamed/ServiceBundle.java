// Stand-in for a renamed library bundle of services: the four constraint trackers of the work scheduler (battery
// charging, battery not low, network, storage) with their factories, or the services of a client.
package unnamed;

public class ServiceBundle {
    public Object first, second, third, fourth;
    public Object factoryA, factoryB, inflater;
    public Object context, config, accounts, session, executor, analytics, dispatcher, taggedValue, storage;

    public ServiceBundle() {
    }

    public ServiceBundle(Object first, Object second, Object third, Object fourth, Object factoryA, Object factoryB, Object inflater) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.factoryA = factoryA;
        this.factoryB = factoryB;
        this.inflater = inflater;
    }
}
