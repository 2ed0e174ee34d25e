/*
 * Holds one boolean that is fixed at construction and returned unchanged from getFlag.
 */
package unnamed;

public class BoolHolder
{
    /**
     * Final, so the value cannot change after the constructor runs.
     */
    private final boolean flag;
    
    public BoolHolder(final boolean flag) {
        this.flag = flag;
    }
    
    public boolean getFlag() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean flag = this.flag;
        final long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1713165074820L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return flag;
    }
}
