/*
 * Both methods pass the input to InputCheck.check and call TransformSetup.prepare before any
 * conversion. They then hand the work to Encoder or Decoder, each configured with the same
 * Encoder.Settings.selected value, so encoding and decoding use matching settings.
 */
package o;

public final class BlockTransform {
    private static int stateA = 1;
    private static int stateB = 0;

    public static byte[] encode(byte[] body) {
        InputCheck.check(body);
        TransformSetup.prepare();
        byte[] result = new Encoder(body).encode(Encoder.Settings.selected);
        int counter = stateB;
        stateA = ((counter & 0x4d) + (counter | 0x4d)) % 128;
        return result;
    }

    public static byte[] decode(byte[] data) {
        InputCheck.check(data);
        TransformSetup.prepare();
        byte[] result = Decoder.create(Encoder.Settings.selected).input(data).output();
        int i = stateA;
        int i1 = i & 0x77;
        int i2 = (i ^ 0x77 | i1) << 1;
        int i3 = -((i | 0x77) & ~i1);
        stateB = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        return result;
    }
}
