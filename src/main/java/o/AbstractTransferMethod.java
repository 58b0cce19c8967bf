package o;

import com.welrotec.ddl.sdk.common.verification.TransferMethod;

public abstract class AbstractTransferMethod implements TransferMethod {

    /**
     * Package-private, so only classes in package o can set transferType and id.
     */
    int transferType;

    int id;

    public abstract Comparable getKey();


}
