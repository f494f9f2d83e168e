package app.pair;

public final class ValuePair<T> {
    @Override
    public final boolean equals(Object o) {
        // Anything that is not a ValuePair is unequal; otherwise both values are compared in order.
        if (!(o instanceof ValuePair)) {
            return false;
        }
        // null equals only null; swapped values hash alike but are unequal
        ValuePair<?> p = (ValuePair<?>) o;
        return java.util.Objects.equals(p.first, this.first) && java.util.Objects.equals(p.second, this.second);
    }

    @Override
    public final int hashCode() {
        // A null value hashes as 0, and XOR makes swapped values hash alike.
        T t = this.first;
        int hashcode = t == null ? 0 : t.hashCode();
        T t2 = this.second;
        return hashcode ^ (t2 != null ? t2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }

    public T first;
    public T second;
}
