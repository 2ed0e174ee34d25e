/*
 * Holds six mutable String properties describing a notification and gives them value semantics.
 * Each accessor reads or writes one field directly. equals, hashCode and toString all go through
 * the getters in the same order: name, path, title, summary, uri, channel. equals uses a canEqual
 * handshake so a subclass can refuse equality with a plain instance, and hashCode folds the same
 * six fields so that equal objects hash alike. Nothing is required at construction, so every field
 * starts as null.
 */
package unnamed;

/**
 * 通知信息。
 */
public class NotificationInfo {

    /**
     * Stores the argument as given, null and empty included, with no validation. Because name
     * takes part in equals and hashCode, changing it on an instance already used as a HashSet
     * element or HashMap key leaves that instance in the wrong bucket.
     */
    public void setName(String name) {
        long debugTime_start = System.currentTimeMillis();
        this.name = name;
        // The elapsed-time block after each field access prints only when the difference between
        // the two currentTimeMillis reads exceeds the fixed threshold. It never changes the field
        // or the return value.
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String name;//名称

    /**
     * Like the other five fields, it is compared and hashed, and toString prints it second. It is
     * written only through setPath.
     */
    private String path;

    private String title;//标题

    private String summary;//文本内容

    /**
     * Held as a plain String; nothing in this class parses or checks it.
     */
    private String uri;

    /**
     * Last field in the order used by equals, hashCode and toString.
     */
    private String channel;

    /**
     * Returns the stored value unchanged, or null if setChannel was never called.
     */
    public String getChannel() {
        long debugTime_start = System.currentTimeMillis();
        String string = channel;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Replaces the title. As with every setter, the new value changes the hashCode from this point
     * on.
     */
    public void setTitle(String title) {
        long debugTime_start = System.currentTimeMillis();
        this.title = title;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the string as stored. equals compares it fifth.
     */
    public String getUri() {
        long debugTime_start = System.currentTimeMillis();
        String string = uri;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the stored title. equals compares it third.
     */
    public String getTitle() {
        long debugTime_start = System.currentTimeMillis();
        String string = title;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Checks in this order: identity, then type, then the canEqual handshake, then a null-safe
     * field-by-field comparison that returns false at the first field that differs. Two nulls
     * count as equal, but a null and a non-null do not. For example, two instances with name "a"
     * and all other fields null are equal. Setting path "x" on one of them makes the path check
     * return false.
     */
    @Override
    public boolean equals(Object o) {
        long debugTime_start = System.currentTimeMillis();
        if (o == this) {
            long debugTime_now = System.currentTimeMillis();
            long debugTime_diff = debugTime_now - debugTime_start;
            if (debugTime_diff>1713165075032L){
                System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof NotificationInfo)) {
            long debugTime_now = System.currentTimeMillis();
            long debugTime_diff = debugTime_now - debugTime_start;
            if (debugTime_diff>1713165075032L){
                System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        NotificationInfo other = (NotificationInfo) o;
        // Asking the other object, rather than this one, keeps equality symmetric when a subclass
        // overrides canEqual to accept only its own type.
        if (!other.canEqual(this)) {
            long debugTime_now = System.currentTimeMillis();
            long debugTime_diff = debugTime_now - debugTime_start;
            if (debugTime_diff>1713165075032L){
                System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$name = this.getName();
        Object other$name = other.getName();
        // The ternary avoids calling equals on null, so a null on this side matches only a null on
        // the other.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long debugTime_now = System.currentTimeMillis();
            long debugTime_diff = debugTime_now - debugTime_start;
            if (debugTime_diff>1713165075032L){
                System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$path = this.getPath();
        Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long debugTime_now = System.currentTimeMillis();
            long debugTime_diff = debugTime_now - debugTime_start;
            if (debugTime_diff>1713165075032L){
                System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long debugTime_now = System.currentTimeMillis();
            long debugTime_diff = debugTime_now - debugTime_start;
            if (debugTime_diff>1713165075032L){
                System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$summary = this.getSummary();
        Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long debugTime_now = System.currentTimeMillis();
            long debugTime_diff = debugTime_now - debugTime_start;
            if (debugTime_diff>1713165075032L){
                System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$uri = this.getUri();
        Object other$uri = other.getUri();
        if (this$uri == null ? other$uri != null : !this$uri.equals(other$uri)) {
            long debugTime_now = System.currentTimeMillis();
            long debugTime_diff = debugTime_now - debugTime_start;
            if (debugTime_diff>1713165075032L){
                System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$channel = this.getChannel();
        Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) {
            long debugTime_now = System.currentTimeMillis();
            long debugTime_diff = debugTime_now - debugTime_start;
            if (debugTime_diff>1713165075032L){
                System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075032L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;

    }

    /**
     * Starts at 1 and, for each field in equals order, multiplies by 59 and adds the field's hash,
     * or 43 when the field is null. int overflow simply wraps. With all six fields null the
     * running values are 102, 6061, 357642, 21100921 and 1244954382. The final product then wraps
     * past the int range, giving 437864549.
     */
    @Override
    public int hashCode() {
        long debugTime_start = System.currentTimeMillis();
        int result = 1;
        Object $name = this.getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        Object $path = this.getPath();
        result = result * 59 + ($path == null ? 43 : $path.hashCode());
        Object $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        Object $summary = this.getSummary();
        result = result * 59 + ($summary == null ? 43 : $summary.hashCode());
        Object $uri = this.getUri();
        result = result * 59 + ($uri == null ? 43 : $uri.hashCode());
        Object $channel = this.getChannel();
        result = result * 59 + ($channel == null ? 43 : $channel.hashCode());
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075032L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the text body as given. Summary is the fourth field in equals and hashCode, so
     * changing it changes both.
     */
    public void setSummary(String summary) {
        long debugTime_start = System.currentTimeMillis();
        this.summary = summary;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook that equals calls on the other object. It returns true for any NotificationInfo,
     * subclasses included, and false for null because instanceof rejects null. A subclass that
     * adds its own compared fields would override this so that plain instances never equal it.
     */
    public boolean canEqual(Object other) {
        long debugTime_start = System.currentTimeMillis();
        boolean instanceOf = other instanceof NotificationInfo;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075032L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instanceOf;
    }

    /**
     * Returns the stored text body, or null if setSummary was never called.
     */
    public String getSummary() {
        long debugTime_start = System.currentTimeMillis();
        String string = summary;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the stored name. equals and hashCode read it through this getter, so a subclass
     * override here changes both.
     */
    public String getName() {
        long debugTime_start = System.currentTimeMillis();
        String str = name;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the channel as given. A null channel is allowed and hashes as 43.
     */
    public void setChannel(String channel) {
        long debugTime_start = System.currentTimeMillis();
        this.channel = channel;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075032L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the uri string without parsing it, so malformed text is accepted and compared as
     * plain text.
     */
    public void setUri(String uri) {
        long debugTime_start = System.currentTimeMillis();
        this.uri = uri;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075032L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the path as given; it is the second field in every comparison.
     */
    public void setPath(String path) {
        long debugTime_start = System.currentTimeMillis();
        this.path = path;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored path. equals compares it second.
     */
    public String getPath() {
        long debugTime_start = System.currentTimeMillis();
        String string = path;
        long debugTime_now = System.currentTimeMillis();
        long debugTime_diff = debugTime_now - debugTime_start;
        if (debugTime_diff>1713165075031L){
            System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Joins decoded literal pieces with the six getter values in field order. String concatenation
     * renders a null field as the text "null", so unset fields never make this throw.
     */
    @Override
    public String toString() {
      long debugTime_start = System.currentTimeMillis();
      String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getPath()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getTitle()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getSummary()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getUri()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getChannel()
              + StringDecoder.decode(new byte[]{}, new byte[]{});

      long debugTime_now = System.currentTimeMillis();
      long debugTime_diff = debugTime_now - debugTime_start;
      if (debugTime_diff>1713165075032L){
        System.out.println(debugTime_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return s2;
    }
}
