// Stand-in for Play services' app set client options (renamed); the client keeps them.
package unnamed;

public class AppSetOptions {
}
