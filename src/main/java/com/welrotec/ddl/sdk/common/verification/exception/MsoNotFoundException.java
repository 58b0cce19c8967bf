/*
 * Exception in the DDL exception hierarchy, built with no message or with a message passed to its
 * parent.
 */
package com.welrotec.ddl.sdk.common.verification.exception;

import com.welrotec.ddl.sdk.common.exceptions.AbstractDdlException;

public class MsoNotFoundException extends AbstractDdlException {

    public MsoNotFoundException() {
    }

    public MsoNotFoundException(String msg) {
        super(msg);
    }
}
