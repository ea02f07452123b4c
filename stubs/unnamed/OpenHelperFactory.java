// Stand-in for the open helper factory of the androidx sqlite library.
package unnamed;

public interface OpenHelperFactory {
    OpenHelper createFactory(OpenHelperConfiguration configuration);
}
