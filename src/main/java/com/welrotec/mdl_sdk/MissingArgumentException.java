/*
 * Checked exception built with no message or with a given message.
 */
package com.welrotec.mdl_sdk;

public class MissingArgumentException extends Exception {
  public MissingArgumentException() {
    super();
  }

  public MissingArgumentException(String message) {
    super(message);
  }
}
