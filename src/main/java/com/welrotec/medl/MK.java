package com.welrotec.medl;

/**
 * Tags the methods of the masked byte store (ByteBlock, SecureByteBuffer) and ByteUtils' cipher
 * calls. Nothing reads it.
 */
public @interface MK {
}
