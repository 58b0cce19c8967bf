package o;

import com.welrotec.ddl.sdk.common.verification.TransferMethod;

public abstract class AbstractTransferMethod implements TransferMethod {

    /**
     * Package-private, so only classes in package o can set position and limit.
     */
    int position;

    int limit;

    public abstract Comparable getKey();


}
