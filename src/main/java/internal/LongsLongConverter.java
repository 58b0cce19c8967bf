package internal;

/**
 * Converter slot of DerivedKeyOperation; nothing sets or reads it beyond its null start.
 */
final class LongsLongConverter {
    private LongsLongConverter() {
    }
}
