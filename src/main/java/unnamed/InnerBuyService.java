/*
 * Joins the ad load listener and inner-buy function contracts and adds a default key constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyService extends AdLoadListener2, FunctionInnerBuy {

    String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
