/*
 * Takes the secp128r1 generator from CustomNamedCurves and checks its runtime type, its fixed
 * uncompressed encoding and a compressed round trip. It then tests group-law identities and
 * expects getDetachedPoint to throw a bare RuntimeException.
 */
package org.spongycastle.math.ec.custom.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.crypto.ec.CustomNamedCurves;
import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.util.encoders.Hex;

@RunWith(RobolectricTestRunner.class)
public class SecP128R1PointTest {

    /** secp128r1's base point is the tree's class: it encodes, decodes and adds; detaching stops at its check. */
    @Test
    public void encodesAddsAndDetachStopsAtItsCheck() {
        ECPoint g = CustomNamedCurves.getByName("secp128r1").getG();
        assertTrue(g instanceof SecP128R1Point);
        // SEC1 uncompressed form is 0x04 followed by 16-byte x and y, so 33 bytes or 66 hex
        // digits.
        assertEquals("04161ff7528b899b2d0c28607ca52c5b86cf5ac8395bafeb13c02da292dded7a83",
                Hex.toHexString(g.getEncoded(false)));
        assertEquals(g, g.getCurve().decodePoint(g.getEncoded(true)));
        // 3G reached by doubling and then adding must match threeTimes.
        assertEquals(g.threeTimes(), g.twice().add(g));
        // G plus its negation must give the point at infinity.
        assertTrue(g.add(g.negate()).isInfinity());
        RuntimeException failure = assertThrows(RuntimeException.class, g::getDetachedPoint);
        assertEquals(RuntimeException.class, failure.getClass());
    }
}
