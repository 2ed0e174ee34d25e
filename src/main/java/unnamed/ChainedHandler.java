/*
 * Chain-of-responsibility base in which each handler tests a request with matches. On a miss it
 * forwards the request to the next handler linked through setNext. handleRequest returns true as
 * soon as any handler in the chain matches, and false once the end of the chain is reached with no
 * match. The next link is a public field, so it can also be set directly; a cycle in the links
 * would recurse without end.
 */
package unnamed;

import android.content.Context;

public abstract class ChainedHandler implements ChainHandler {
    public ChainHandler next;

    /**
     * Decides whether this handler takes the request; returning true stops the request from going
     * further down the chain.
     */
    public abstract boolean matches(Context context, String value);

    @Override
    public ChainHandler getNext() {
        long currentTimeMillis = System.currentTimeMillis();
        ChainHandler chainHandler = this.next;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075054L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainHandler;
    }

    @Override
    public void setNext(ChainHandler handler) {
        long currentTimeMillis = System.currentTimeMillis();
        this.next = handler;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075054L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: with A linked to B and only B matching, A.handleRequest calls B.handleRequest and
     * returns its true. If neither matches, B finds next null and returns false, and A returns
     * that.
     */
    @Override
    public boolean handleRequest(Context context, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        if (matches(context, value)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075054L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (this.next != null) {
            boolean handleRequest = this.next.handleRequest(context, value);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713165075054L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handleRequest;
        } else {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1713165075054L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
