/*
 * Declares three callbacks: handle an event, which may throw GeneralException, cancel, and reset.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

public interface SessionHandler {
    void handle(SessionEvent event) throws GeneralException;

    void cancel();

    void reset();
}
