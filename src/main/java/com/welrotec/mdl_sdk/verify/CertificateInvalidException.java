/*
 * Checked exception with only a no-argument constructor, so it carries no message.
 */
package com.welrotec.mdl_sdk.verify;

public class CertificateInvalidException extends Exception {
  public CertificateInvalidException() {
    super();
  }
}
