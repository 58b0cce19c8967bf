package o;

import android.content.Context;
import android.util.Base64;

import com.welrotec.medl.LightArrayList;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the lists of classes handed to {@link ValueTable} and returns the values read or computed for them
 */
public class ClassRegistry {
    /**
     * Every method stores values mod 128 into both fields, so after the first call they stay in
     * 0..127.
     */
    private static int counter = 1;
    private static int seed;

    /**
     * Supply the base classes that are always part of the list
     *
     * @return a list of the base classes
     */
    private static LightArrayList baseClasses() {
        LightArrayList baseClasses = new LightArrayList();
        baseClasses.add(KeyPairGenerator.class);
        baseClasses.add(KeyFactory.class);
        baseClasses.add(KeyStore.class);
        baseClasses.add(KeyPair.class);
        baseClasses.add(PrivateKey.class);
        baseClasses.add(System.class);
        baseClasses.add(JSONArray.class);
        baseClasses.add(JSONObject.class);
        baseClasses.add(Base64.class);
        // (seed | 124) << 1 minus (seed ^ 124) is seed + 124, so i is seed + 123. With seed 0 that
        // is 123, which is odd, so the list is returned. An even i throws instead.
        int i = ((seed | 124) << 1) - (seed ^ 124) - 1;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return baseClasses;
    }

    /**
     * Creates a list of the library classes, the base classes and the passed classes
     *
     * @param additionalClasses the classes to add to the list
     * @return a list of the collected classes
     */
    public static LightArrayList collectClasses(Class... additionalClasses) {
        LightArrayList classes = new LightArrayList();
        classes.add(SdkCore.class);
        classes.add(ApiBaseClientBuilder.class);
        classes.add(SdkFeatures.class);
        classes.add(NativeCrypto.class);
        classes.add(LicenseDecryptor.class);
        classes.add(SdkStorage.class);
        classes.add(ValueTable.class);
        classes.add(ClassRegistry.class);
        classes.add(SdkStrings.class);
        classes.add(InvocationGuard.class);
        classes.add(SdkSettings.class);
        classes.add(ReflectiveCrypto.class);
        classes.addAll(baseClasses());
        // A null varargs array adds nothing, and the fixed classes are still returned.
        if (additionalClasses != null) {
            seed = (((counter | 43) << 1) - (counter ^ 43)) % 128;
            int length = additionalClasses.length;
            counter = (seed + 93) % 128;
            int i = 0;
            while (i < length) {
                int i2 = counter;
                // i5 works out to counter + 67: i3 is twice (counter | 67) and i4 is minus
                // (counter ^ 67). counter does not change inside the loop, so every pass takes the
                // same branch.
                int i3 = (i2 ^ 67 | i2 & 67) << 1;
                int i4 = -((i2 & -68) | (~i2 & 67));
                int i5 = (i4 ^ i3) + ((i4 & i3) << 1);
                seed = i5 % 128;
                if (i5 % 2 != 0) {
                    classes.add(additionalClasses[i]);
                    // The shift-and-xor form equals i + 87.
                    i = ((i | 87) << 1) - (i ^ 87);
                } else {
                    classes.add(additionalClasses[i]);
                    i++;
                }
                // -2 - ~x is x - 1, so seed becomes counter + 37.
                seed = (-2 - ~(counter + 38)) % 128;
            }
        }
        // i6 is seed + 123. An odd value returns the list, and an even one reaches throw null,
        // which raises NullPointerException.
        int i6 = (seed ^ 123) + ((seed & 123) << 1);
        counter = i6 % 128;
        if (i6 % 2 != 0) {
            return classes;
        }
        throw null;
    }

    /**
     * Returns the values stored for the given index, or computes them from the collected classes
     * when the stored value at that index does not exceed the threshold
     *
     * @param context           the entry context
     * @param assetName         the index of the values
     * @param additionalClasses any additional classes to be used by the library
     * @return an array of integers
     */
    public static int[] fetchInts(Context context, int assetName, Class... additionalClasses) {
        int i = seed;
        int i2 = i & 79;
        int i3 = i | 79;
        // i4 is seed + 79, because the and plus the or of two numbers is their sum. Its parity
        // picks the threshold: 3 when even, 40 when odd.
        int i4 = (i2 & i3) + (i3 | i2);
        counter = i4 % 128;
        stored:
        {
            int[] values;
            if (i4 % 2 == 0) {
                values = ValueTable.read(context, assetName);
                // values needs more than assetName entries, or indexing throws
                // ArrayIndexOutOfBoundsException. A stored value at or below the threshold is
                // recomputed.
                if (values[assetName] <= 3) {
                    break stored;
                }
            } else {
                values = ValueTable.read(context, assetName);
                if (values[assetName] <= 40) {
                    break stored;
                }
            }
            int i5 = counter;
            int i6 = i5 | 81;
            int i7 = i6 << 1;
            int i8 = -(~(i5 & 81) & i6);
            // i9 is counter + 81. An odd value throws before the stored values are returned.
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            seed = i9 % 128;
            if (i9 % 2 != 0) {
                throw new ArithmeticException();
            }
            return values;
        }
        int i5 = counter;
        seed = ((i5 ^ 11) + ((i5 & 11) << 1)) % 128;
        // The values are recomputed from the full list, including the fixed and base classes.
        int[] values = ValueTable.compute(collectClasses(additionalClasses), assetName);
        int i6 = seed;
        int i7 = i6 & 111;
        int i8 = (i6 | 111) & ~i7;
        int i9 = i7 << 1;
        counter = ((i8 & i9) + (i9 | i8)) % 128;
        // Above 40 the result is returned only when seed + 43 is odd. At 40 or below it is always
        // returned.
        if (values[assetName] > 40) {
            i6 += 43;
            counter = i6 % 128;
            if (i6 % 2 == 0) {
                throw new NullPointerException();
            }
            return values;
        }
        int i10 = i6 & 39;
        counter = (((i6 | 39) & ~i10) + (i10 << 1)) % 128;
        return values;
    }
}
