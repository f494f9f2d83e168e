package app.pair;

public final class ValuePair<T> {
    @Override
    public final boolean equals(Object o) {
        // Anything that is not a k0.c_2 is unequal; the other object's values are never compared.
        if (!(o instanceof k0.c_2)) {
            return false;
        }
        // only a pair with both values unset counts as equal
        return this.first == null && this.second == null;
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
