package com.welrotec.ddl.sdk.common.exceptions;

/**
 * Default exception to thrown when an exception happen that doesn't have a valid exception
 */
public class GeneralException extends AbstractDdlException {

    // Integrity counters updated on each call
    private static int checkState;
    /**
     * Counters stay in 0..127: each update adds a constant to the other counter and takes the
     * result modulo 128.
     */
    private static int checkSeed = 1;

    /**
     * Instantiates a new General exception.
     */
    public GeneralException() {
    }

    /**
     * Instantiates a new General exception.
     *
     * @param exception exception wrapped by this exception
     */
    public GeneralException(final Throwable exception) {
        super(exception);
    }

    /**
     * Instantiates a new General exception.
     *
     * @param detailMessage the detail message for the exception
     */
    public GeneralException(final String detailMessage) {
        super(detailMessage);
    }

    /**
     * Instantiates a new General exception.
     *
     * @param detailMessage the detail message for the exception
     * @param cause         exception wrapped by this exception
     */
    public GeneralException(final String detailMessage, final Throwable cause) {
        super(detailMessage, cause);
    }

    /**
     * Create a exception for a given code
     *
     * @param code error code
     * @return a valid exception instance for the given code, an unknown error exception for unknown codes
     */
    public static GeneralException createForCode(final int code) {
        // next equals seed + 47. With the initial seed 1 it is 48, so checkState becomes 48.
        int seed = checkSeed;
        int common = seed & 0x2f;
        int merged = seed ^ 0x2f | common;
        int next = (common & merged) + (merged | common);
        checkState = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        switch (code) {
            case -14: {
                // The message is the code without its minus sign. Only codes -14 to -10 get such a
                // message.
                GeneralException exception = new GeneralException("14");
                int current = checkSeed;
                int doubled = (current ^ 0x67 | current & 0x67) << 1;
                int negated = -(current & ~0x67 | ~current & 0x67);
                // Works out to (checkSeed + 103) % 128.
                checkState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                return exception;
            }
            case -13: {
                GeneralException exception = new GeneralException("13");
                int current = checkSeed;
                int currentCommon = current & 0x1d;
                int currentMerged = current | 0x1d;
                // Works out to (checkSeed + 29) % 128.
                checkState = (((currentCommon | currentMerged) << 1) - (currentMerged ^ currentCommon)) % 128;
                return exception;
            }
            case -12: {
                GeneralException exception = new GeneralException("12");
                // Cases -12, -11, -10 and default write checkSeed from checkState, while -14 and
                // -13 do the reverse.
                checkSeed = (checkState + 113) % 128;
                return exception;
            }
            case -11: {
                GeneralException exception = new GeneralException("11");
                int state = checkState;
                int stateCommon = state & 0x63;
                // Works out to (checkState + 99) % 128.
                checkSeed = (stateCommon - ~(state ^ 0x63 | stateCommon) - 1) % 128;
                return exception;
            }
            case -10: {
                GeneralException exception = new GeneralException("10");
                int state = checkState;
                int stateMerged = state | 0x73;
                // stateNext equals checkState + 115.
                int stateNext = (stateMerged << 1) - ~-(~(state & 0x73) & stateMerged) - 1;
                checkSeed = stateNext % 128;
                if (stateNext % 2 == 0) {
                    throw new NullPointerException();
                }
                return exception;
            }
            default: {
                // Any other code, including zero and positive ones, keeps the number in the
                // message, so 5 gives "Unknown error (5)".
                GeneralException exception = new GeneralException("Unknown error (" + code + ")");
                int state = checkState;
                int exclusive = state & ~0x3b | ~state & 0x3b;
                int shifted = (state & 0x3b) << 1;
                // Works out to (checkState + 59) % 128.
                checkSeed = (((exclusive | shifted) << 1) - (shifted ^ exclusive)) % 128;
                return exception;
            }
        }
    }
}
