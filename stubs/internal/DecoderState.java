/*
 * Stand-in for the obfuscator runtime's string-decoder state under the name internal.DecoderState (used by
 * internal.FieldNameTable): the seed and the position the decoder moves on. Holds them only; decodes nothing.
 */
package internal;

public final class DecoderState {
    public int seed;
    public int index;
}
