/*
 * Mutable holder pairing an int tag with a value of type T. The fields are public, and the
 * accessors read and write those same fields.
 */
package unnamed;

public class TaggedValue<T> {
    public int tag;
    public T value;

    /**
     * Leaves tag at 0 and value null.
     */
    public TaggedValue() {
    }

    /**
     * Tag-only construction leaves value null until setValue is called.
     */
    public TaggedValue(int tag) {
        this(tag, null);

    }

    public TaggedValue(int tag, T value) {
        this.tag = tag;
        this.value = value;
    }

    public void setValue(T value) {
        long startTime = System.currentTimeMillis();

        this.value = value;

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165074624L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getTag() {
        long startTime = System.currentTimeMillis();

        int result = tag;

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165074624L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public T getValue() {
        long startTime = System.currentTimeMillis();

        T result = value;

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165074624L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTag(int tag) {
        long startTime = System.currentTimeMillis();

        this.tag = tag;

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165074624L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
