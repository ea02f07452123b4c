// Stand-in for a renamed Play services / Firebase internal (PriceTable); only the members the code calls.
package unnamed;

public class PriceTable {
    public int[] flowerPrices;
    public Object gamePackage;
    public Object gamePackage1;
    public int[] gamePackage1Prices;
    public Object gamePackage2;
    public int[] gamePackage2Prices;
    public Object gamePackage3;
    public int[] gamePackage3Prices;
    public Object gamePackage4;
    public int[] gamePackage4Prices;
    public int[] gamePackagePrices;
    public int[] hintPrices;
}
