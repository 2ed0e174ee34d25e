/*
 * Plain holder that pairs an int code with a name, with getters, setters and a toString that joins
 * both into one string. The no-arg constructor leaves code at 0 and name null. The two-argument
 * constructor sets both at once.
 */
package unnamed;

public class NamedCode {
    private String name;
    private int code;

    public NamedCode() {
    }

    public void setCode(int code) {
        long t = System.currentTimeMillis();
        this.code = code;
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075048L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long t = System.currentTimeMillis();
        String r = name;
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075048L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public int getCode() {
        long t = System.currentTimeMillis();
        int r = code;
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075048L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setName(String name) {
        long t = System.currentTimeMillis();
        this.name = name;
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075048L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long t = System.currentTimeMillis();
        // Concatenates the code and then the name between fixed text pieces and ends with a quote
        // and a brace; a null name prints as "null".
        String r = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name +
                "'}";
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075048L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Sets the fields directly, taking the code first and then the name, which is the reverse of
     * the field order.
     */
    public NamedCode(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
