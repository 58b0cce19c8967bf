package util.d.dd;

/**
 * Holds the two enums whose ordinals EncodeOctetString$1 maps. It has no enum switch and no
 * anonymous class, so javac makes no EncodeOctetString$1 of its own to clash with that file.
 */
final class EncodeOctetString {
    enum EncodeSubjectPublicKeyInfo { DEFAULT }

    enum EncodeEcPrivateKey { PRIMARY, SECONDARY, TERTIARY }
}
