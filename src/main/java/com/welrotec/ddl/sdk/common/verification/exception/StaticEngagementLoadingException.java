package com.welrotec.ddl.sdk.common.verification.exception;

import com.welrotec.ddl.sdk.common.exceptions.AbstractDdlException;

/**
 * It could occur when you want to load StaticEngagement but
 * there is some issue with loading it.
 */
public class StaticEngagementLoadingException extends AbstractDdlException {

}
