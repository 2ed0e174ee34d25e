/*
 * Parses a JSON string, fixed once at construction, into a BottomAdPoolConfig on each loadConfig
 * call, passes the result to an optional callback, and prints the elapsed time when it passes a
 * threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdConfigLoader {

    private final String configJson;

    public BottomAdConfigLoader() {
        this.configJson = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * 将内置的【底部广告池】配置信息JSON解析成JavaBean并回调
     *
     * @param callback 获取【底部广告池】的回调，返回结果JavaBean，可为null
     */
    public void loadConfig(ResultCallback2<BottomAdPoolConfig> callback) {
        long costStart = System.currentTimeMillis();
        String json = configJson;
        // 转换成JavaBean
        BottomAdPoolConfig config = JSON.parseObject(json, BottomAdPoolConfig.class);
        if (callback != null) {
            callback.onSuccess(config);
        }
        // The timer stops only after the callback returns, so the measured cost includes the
        // callback's own work as well as the parse.
        long costEnd = System.currentTimeMillis();
        // 耗时超过阈值时打印
        if ((costEnd - costStart) > 1713165074992L) {
            System.out.println((costEnd - costStart) + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }
}
