/*
 * Checked exception with only a no-argument constructor, so it carries no message.
 */
package com.welrotec.mdl_sdk;

public class SecurityPolicyViolationException extends Exception {
  public SecurityPolicyViolationException() {
    super();
  }
}
