package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.verification.exception.MsoNotFoundException;

/**
 * The verification session a transport serves (SessionHolder.getSession()): its state flags, the
 * bytes it hands to the link and its end.
 */
public interface SessionIds {
    boolean isPreAuthorized();

    byte[] getIdent();

    boolean isRequestReady();

    boolean isRequestSent();

    void setRequestSent(boolean requestSent);

    boolean isConnected();

    void setConnected(boolean connected);

    void setReady(boolean ready);

    boolean isLocked();

    boolean isTerminated();

    byte[] getPayload();

    void setPayload(byte[] payload) throws GeneralException, MsoNotFoundException;

    byte[] getResponseBytes();

    byte[] getErrorBytes();

    void reset();

    void disconnect();

    void onSessionEnded();
}
