/*
 * Declares a contract returning an integer transfer type, with a nested annotation kept only in
 * source.
 */
package com.welrotec.ddl.sdk.common.verification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TransferMethod {

    int getTransferType();

    @Retention(RetentionPolicy.SOURCE)
    @interface TransferMethodType {
    }
}
