package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What LicenseResponseParser reads from a licence: "license.id" (the licence id) and "server.config" (the
 * list of ServerConfig entries).
 */
public final class LicenseData {
    public final Map<String, Object> properties = new HashMap<>();

    /** One configuration entry (tag 0x7F60): enabled flag, id, string items and byte items. */
    public static final class ServerConfig {
        public boolean enabled;
        public String id;
        public final List<String> stringValues = new ArrayList<>();
        public final List<byte[]> byteValues = new ArrayList<>();
    }
}
