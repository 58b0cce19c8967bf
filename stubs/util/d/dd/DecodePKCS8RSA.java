/*
 * Stand-in for the obfuscator's runtime check util.d.dd.DecodePKCS8RSA (the product's runtime does not ship).
 * From its caller internal.RandomIntArrays.createArray: transform hands its value back when no tracer
 * (native debugger, strace, Frida) is attached to the process, and the value plus the tracer's pid otherwise.
 */
package util.d.dd;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class DecodePKCS8RSA {
    private DecodePKCS8RSA() {
    }

    public static int transform(int value) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    return value + Integer.parseInt(line.substring(10).trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
            // no proc file system: nothing to read a tracer from
        }
        return value;
    }
}
