/*
 * Holds one shared configuration key string, decoded when the interface is initialized.
 */
package unnamed;

/**
 * 配置常量 Key。
 */
public interface ConfigKeys {

    String configKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
