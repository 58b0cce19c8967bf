/*
 * Creates a prepared PutOperation only after two checks on values from RandomIntArrays, each read
 * at an index drawn from SecureRandom; if either check fails it throws GeneralException and builds
 * nothing. The operation comes from DataHolder.build with the transfer methods, the map and a
 * KeyPair of the two given keys, and prepare runs before it is returned.
 */
package internal;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.verification.TransferMethod;

import o.ContextHolder;
import o.DataHolder;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

public class SecurePutFactory {

    private static final SecureRandom secureRandom = new SecureRandom();

    public static PutOperation create(List<TransferMethod> transferMethods, Map<String, String> map, PublicKey publicKey, PrivateKey privateKey) throws GeneralException {
        // nextInt(128) yields 0 to 127, so each array read here needs at least 128 entries.
        int firstIndex = secureRandom.nextInt(128);
        // The app context comes from ContextHolder, and the entry at the drawn index must be 40 or
        // less.
        if (RandomIntArrays.nextTable(ContextHolder.getInstance().getContext(), firstIndex)[firstIndex] > 40) {
            throw new GeneralException("Device is insecure");
        }
        int secondIndex = secureRandom.nextInt(128);
        int[] values = RandomIntArrays.createArray(secondIndex);
        int value = values[secondIndex];
        // Accepted values run from 160 to 200 inclusive.
        if (value < 160 || value > 200) {
            throw new GeneralException("Device is insecure");
        }
        PutOperation putOperation = DataHolder.build(transferMethods, map, new KeyPair(publicKey, privateKey));
        putOperation.prepare();
        return putOperation;
    }
}
