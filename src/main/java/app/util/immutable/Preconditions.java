package app.util.immutable;

/**
 * Index checks whose messages name the bad index and the size.
 */
public final class Preconditions {

    /**
     * Throws IndexOutOfBoundsException unless 0 <= start <= end <= size.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(badIndexMessage(start, size, "start index"));
        }
        if (end < start || end > size) {
            throw new IndexOutOfBoundsException(end < start
                    ? "end index (" + end + ") must not be less than start index (" + start + ")"
                    : badIndexMessage(end, size, "end index"));
        }
    }

    /**
     * For example "index (7) is out of range for size (5)".
     */
    public static String badIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") is out of range for size (" + size + ")";
    }
}
