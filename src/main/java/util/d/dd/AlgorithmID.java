package util.d.dd;

public final class AlgorithmID {
    /** Returns 1 if {@code algorithm} contains any of the given fragments, otherwise 0. */
    public static int containsAny(String algorithm, String[] knownAlgorithms) {
        // Plain substring match that stops at the first hit; an empty array gives 0.
        for (String known : knownAlgorithms) {
            if (algorithm.contains(known)) {
                return 1;
            }
        }
        return 0;
    }
}
