package unnamed;

import android.content.Context;

/**
 * What the store's packs hold: each of the four game packages its number of easy and smart hints,
 * and the three flower packs their number of flowers.
 */
public final class PriceTables {
    public static GamePackages getGamePackages(Context context) {
        GamePackages packages = new GamePackages();
        packages.pack1 = new int[]{10, 10};
        packages.pack2 = new int[]{50, 50};
        packages.pack3 = new int[]{100, 100};
        packages.pack4 = new int[]{250, 250};
        return packages;
    }

    public static int[] getFlowerPacks(Context context) {
        return new int[]{100, 500, 1000};
    }
}
