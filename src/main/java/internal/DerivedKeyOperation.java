/*
 * SecretOperation whose transform hands the secret's bytes and the number 32 to
 * NativeCrypto.transform, then passes that output, the operation's parameters and the input to
 * DataCipher.apply. Instances come only from create, because the constructor is private. Two
 * static counters, stateA and stateB, are each recomputed modulo 128 from the other on every call.
 */
package internal;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import o.NativeCrypto;
import o.SecretInput;

public final class DerivedKeyOperation extends SecretOperation
{
    private LongsLongConverter converter;
    private IntegrityChecker integrityChecker;
    private static int stateA = 63, stateB = 0;

    static {
        int i = 63 % 2;
    }

    private DerivedKeyOperation(SecretInput secretInput) throws GeneralException
    {
        super(secretInput, false, null, null);
    }

    public static DerivedKeyOperation create(SecretInput secretInput) throws GeneralException
    {
        DerivedKeyOperation instance = new DerivedKeyOperation(secretInput);
        int state = stateB;
        // (s & 0x4d) + (s | 0x4d) equals s + 0x4d, so with stateB at 0 the sum is 77, which is
        // odd, so create returns the instance and stateA becomes 77; an even sum throws
        // NullPointerException instead.
        int sum = (state & 0x4d) + (state | 0x4d);
        stateA = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        return instance;
    }

    @Override
    public final void begin()
    {
        int state = stateA;
        int doubled = (state ^ 0x23 | state & 0x23) << 1;
        int negated = -(state & ~0x23 | ~state & 0x23);
        stateB = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        throw null;
    }

    @Override
    public final void end()
    {
        int sum = stateB + 102;
        int next = ~sum + (sum << 1);
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void setMode(boolean z)
    {
        int state = stateB;
        int sum = (state & 0x5f) + (state | 0x5f);
        stateA = sum % 128;
        if (sum % 2 == 0) {
            super.setMode(z);
            throw null;
        }
        super.setMode(z);
        throw null;
    }

    @Override
    protected final byte[] transform(byte[] data) throws GeneralException
    {
        int state = stateA;
        stateB = (-2 - ~(((state | 0x7e) << 1) - (state ^ 0x7e))) % 128;
        // The counter updates before and after this call do not touch the returned bytes, which
        // come straight from DataCipher.apply.
        byte[] result = DataCipher.apply(NativeCrypto.transform(null, getSecret().toByteArray(), null, 32), getParameters(), data);
        int next = stateB;
        stateA = (((next | 0x2e) << 1) - (next ^ 0x2e) - 1) % 128;
        return result;
    }
}
