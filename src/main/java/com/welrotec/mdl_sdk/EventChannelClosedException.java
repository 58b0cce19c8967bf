/*
 * Unchecked exception with package-private constructors, thrown when an event channel has no
 * listener.
 */
package com.welrotec.mdl_sdk;

public class EventChannelClosedException extends RuntimeException {
  EventChannelClosedException() {
    super();
  }

  EventChannelClosedException(String message) {
    super(message);
  }
}
