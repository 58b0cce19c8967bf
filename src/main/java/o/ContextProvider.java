package o;

import android.content.Context;

/**
 * Implemented by types that hand out an Android Context.
 */
public interface ContextProvider {

    /**
     * Returns the context.
     *
     * @return the context
     */
    Context getContext();
}
