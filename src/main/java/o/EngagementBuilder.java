/*
 * Collects transfer methods, app-specific key/value pairs and an optional key pair, then passes
 * them unchanged to SecurePutFactory.create to produce a PutOperation.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.verification.TransferMethod;

import internal.PutOperation;
import internal.SecurePutFactory;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EngagementBuilder {
    private PublicKey publicKey;
    /**
     * Holds the constructor's single method; this class offers no way to add more.
     */
    private final List<TransferMethod> methods;
    private PrivateKey privateKey;
    /**
     * Insertion order is kept; a repeated key replaces its value but keeps its first position.
     */
    private final Map<String, String> appSpecificValues;

    public EngagementBuilder(TransferMethod transferMethod) {
        this.methods = new ArrayList<>();
        this.appSpecificValues = new LinkedHashMap<>();
        this.methods.add(transferMethod);
    }

    public EngagementBuilder addAppSpecificValue(String key, String value) {
        this.appSpecificValues.put(key, value);
        return this;
    }

    /**
     * Both keys stay null unless this is called.
     */
    public EngagementBuilder setDeKeyPair(PublicKey publicKey, PrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        return this;
    }

    public PutOperation build() throws GeneralException {
        // Each call uses the current state; a GeneralException from the factory reaches the
        // caller.
        return SecurePutFactory.create(this.methods, this.appSpecificValues, this.publicKey, this.privateKey);
    }
}
