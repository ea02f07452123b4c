// Stand-in for the crypto library's HKDF over an HMAC (RFC 5869): extract makes a pseudo-random key from the input
// and a salt (zeros when none), expand stretches it with the info to the asked length. "NULL" names no hash.
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashType {
    public final String macAlgorithm;
    public final byte kind;

    public HashType(String macAlgorithm, byte kind) {
        this.macAlgorithm = macAlgorithm;
        this.kind = kind;
    }

    public byte[] extract(byte[] input, byte[] salt) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(macAlgorithm);
        if (salt == null || salt.length == 0) salt = new byte[mac.getMacLength()];
        mac.init(new SecretKeySpec(salt, macAlgorithm));
        return mac.doFinal(input);
    }

    public byte[] expand(int length, byte[] pseudoRandomKey, byte[] info) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(macAlgorithm);
        if (length > 255 * mac.getMacLength()) throw new GeneralSecurityException("size too large");
        mac.init(new SecretKeySpec(pseudoRandomKey, macAlgorithm));
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        int done = 0;
        for (int counter = 1; done < length; counter++) {
            mac.update(block);
            if (info != null) mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            int n = Math.min(block.length, length - done);
            System.arraycopy(block, 0, out, done, n);
            done += n;
        }
        return out;
    }
}
