package internal;

/**
 * Integrity-checker slot of DerivedKeyOperation; nothing sets or reads it beyond its null start.
 */
final class IntegrityChecker {
    private IntegrityChecker() {
    }
}
