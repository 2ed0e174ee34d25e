package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        long startMillis = System.currentTimeMillis();
        if(!(arg instanceof EventParams)){
            long spendMillis = System.currentTimeMillis() - startMillis;
            if(spendMillis > 1713165074959L){
                System.out.println(spendMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventParams eventParams = (EventParams) arg;
        String productId = eventParams.productId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isAsync) {
                scheduleUpdate();
            } else {
                scheduleRefresh();
            }
            loadNext();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            AdLoadController extra = eventParams.extra;
            appendDetail(extra);
            applySource(extra);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventParams.amount);
            HandlerUtils.runOnUi(() ->
                    handleEvent(eventParams)
            );
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isAsync) {
                scheduleUpdate();
            } else {
                scheduleRefresh();
            }
        }
        long spendMillis = System.currentTimeMillis() - startMillis;
        if(spendMillis > 1713165074959L){
            System.out.println(spendMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void setLoaders(AdLoader firstLoader, AdLoader secondLoader);
}
