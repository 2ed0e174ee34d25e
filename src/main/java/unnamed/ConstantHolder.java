/*
 * Groups shared constants; Keys.payload is produced by StringDecoder when Keys initialises.
 */
package unnamed;

/**
 * <p>
 * 常量管理器
 * </p>
 */
public interface ConstantHolder {
    interface Keys {
        String payload = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

}
