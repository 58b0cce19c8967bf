package com.welrotec.ddl.sdk.common.verification.exception;

import com.welrotec.ddl.sdk.common.exceptions.AbstractDdlException;

/**
 * It could occur when you want to load StaticEngagement,
 * but you haven't provided a password.
 */
public class StaticEngagementPasswordNeededException extends AbstractDdlException {

}
