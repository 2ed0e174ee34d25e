/*
 * Holds one test-match record for fastjson mapping and prints it for logs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchInfo {
    @JSONField(name = "testName")
    public String testName;
    /**
     * The JSON key isMatch maps onto the int field match, not a boolean.
     */
    @JSONField(name = "isMatch")
    public int match;
    @JSONField(name = "owner")
    public String owner;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + match + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + '\'' + '}';
    }
}
