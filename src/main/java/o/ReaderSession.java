package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.verification.exception.MsoNotFoundException;

/**
 * A session whose reader builds the request bytes and takes the whole response back.
 */
public interface ReaderSession extends SessionIds {
    byte[] buildRequest() throws GeneralException;

    void handleResponse(byte[] response) throws GeneralException, MsoNotFoundException;
}
