/*
 * Checked exception whose only constructor requires both a message and a cause.
 */
package com.welrotec.mdl_sdk.verify;

public class InvalidEngagementDataException extends Exception {
  public InvalidEngagementDataException(String message, Exception cause) {
    super(message, cause);
  }
}
