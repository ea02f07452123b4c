// Stand-in for Kotlin's enum entries serialization proxy (renamed): the constants it stands for.
package unnamed;

public class EnumListProxy implements java.io.Serializable {
    public final Enum[] constants;

    public EnumListProxy(Enum[] constants) {
        this.constants = constants;
    }
}
