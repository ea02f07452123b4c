// Stand-in for App Check's Play Integrity challenge response (renamed): the nonce the integrity token request signs.
package unnamed;

public class NonceResponse {
    public String nonce;
}
