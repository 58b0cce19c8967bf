package o;

/**
 * Names of the licence's BER-TLV tags, for the log lines of LicenseResponseParser.
 */
final class TagNames {
    private TagNames() {
    }

    static String describe(int tag) {
        switch (tag) {
            case 0x7F40:
                return "licence";
            case 0x5F40:
                return "licence id";
            case 0x7F46:
                return "configuration list";
            case 0x7F60:
                return "configuration";
            case 0x5F60:
                return "enabled";
            case 0x5F61:
                return "configuration id";
            case 0x5F72:
                return "string items";
            case 0x7F68:
                return "byte items";
            case 4:
                return "item";
            default:
                return "unknown tag 0x" + Integer.toHexString(tag);
        }
    }
}
