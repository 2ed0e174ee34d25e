/*
 * Identifies an ad target either by an AdResult2 source or by a Holder whose label serves as its
 * identity, for use as a hash key. Each factory sets one of the two fields. equals matches two
 * sourced keys by source and two held keys by label, and otherwise requires both fields to be
 * equal.
 */
package unnamed;

import java.util.Objects;

public class TargetKey {

    public String stringKey;
    public AdResult2 source;
    public Holder holder;

    /**
     * Private, so keys come only from the two factories.
     */
    private TargetKey() {}

    public static TargetKey ofSource(AdResult2 source) {
        TargetKey targetKey = new TargetKey();
        targetKey.source = source;
        return targetKey;
    }

    public static TargetKey ofHolder(Holder holder) {
        TargetKey targetKey = new TargetKey();
        targetKey.holder = holder;
        return targetKey;
    }

    public boolean hasHolder() {
        return holder != null;
    }

    @Override
    public int hashCode() {
        // Hashes the holder's label rather than the Holder object, in line with equals comparing
        // held keys by label.
        return Objects.hash(hasHolder() ? holder.label : null, source);
    }

    public boolean hasSource() {
        return source != null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        TargetKey o = (TargetKey) other;
        // A source on both sides decides the result alone and holders are ignored, so equal
        // sources with different labels still compare equal.
        if (hasSource() && o.hasSource()) {
            return Objects.equals(source, o.source);
        } else if (hasHolder() && o.hasHolder() && Objects.equals(holder.label, o.holder.label)) {
            return true;
        }
        // Reached when the keys are of mixed kinds or their labels differ. Holder does not
        // override equals, so holders here compare by identity.
        return Objects.equals(holder, o.holder) && Objects.equals(source, o.source);
    }

    @Override
    public String toString() {
        // Source wins over holder. With neither set, both fields are printed, and the holder
        // prints through Object's default toString.
        if (hasSource()) {
            return StringDecoder.decode(new byte[]{},new byte[]{})
                    + source.getPlatform()
                    + StringDecoder.decode(new byte[]{},new byte[]{})
                    + source.getAdId()
                    + StringDecoder.decode(new byte[]{},new byte[]{});
        } else if (hasHolder()) {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + holder.label + StringDecoder.decode(new byte[]{},new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + holder + StringDecoder.decode(new byte[]{},new byte[]{}) + source + "}";
        }
    }

    public static class Holder {
        public String label;
    }

}
