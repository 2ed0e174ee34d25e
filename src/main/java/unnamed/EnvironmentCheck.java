/*
 * Compares the default agent string from AppBootstrap against the primary and secondary tokens in
 * AppBootstrap's config, and against a built-in decoded value. Each comparison, and some
 * combinations of them, is exposed as a static boolean check. EmulatorCheck builds on these:
 * checkVersionRange reuses checkSecondaryToken and otherwise treats the agent as an integer
 * version. Every method measures its own elapsed time and prints it only above a fixed threshold,
 * and no state is kept between calls.
 */
package unnamed;

public class EnvironmentCheck {

    // 默认 UA 是否等于主令牌
    public static boolean checkPrimaryToken() {
        long startTime = System.currentTimeMillis();
        String ua = AppBootstrap.getDefaultAgent();
        AdConfig2 config = AppBootstrap.getConfig();
        // String.equals returns false for a null argument, so an unset primary token makes this
        // check fail rather than throw.
        boolean result = ua.equals(config.getPrimaryToken());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165075147L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    // 默认 UA 是否等于备用令牌
    public static boolean checkSecondaryToken() {
        long startTime = System.currentTimeMillis();
        String ua = AppBootstrap.getDefaultAgent();
        AdConfig2 config = AppBootstrap.getConfig();
        boolean result = ua.equals(config.getSecondaryToken());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165075147L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    // 默认 UA 是否等于内置默认值
    public static boolean checkDefaultToken() {
        long startTime = System.currentTimeMillis();
        String ua = AppBootstrap.getDefaultAgent();
        // Unlike the two checks above, the value compared here is not read from the config.
        boolean result = ua.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165075147L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public static class EmulatorCheck {

        // 备用令牌匹配时返回 true；版本号在 61~72 之间时返回 false；其余返回 true
        public static boolean checkVersionRange() {
            long startTime = System.currentTimeMillis();
            String ua = AppBootstrap.getDefaultAgent();
            // The version stays 0 when the agent is not a plain integer, e.g. "abc" or "65.0".
            // Since 0 lies outside the range below, such agents return true.
            int version = 0;
            try {
                version = Integer.parseInt(ua);
            } catch (Exception ignored) {}
            // 备份令牌匹配直接返回 true
            if (EnvironmentCheck.checkSecondaryToken()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713165075147L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return true;
            }
            // 版本号在 61~72 之间
            if (version >= 61 && version <= 72) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713165075147L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return false;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713165075147L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return true;
        }

        // 默认 UA 等于主令牌或备用令牌之一
        public static boolean checkEitherToken() {
            long startTime = System.currentTimeMillis();
            String ua = AppBootstrap.getDefaultAgent();
            AdConfig2 config = AppBootstrap.getConfig();
            // The check short-circuits, so the secondary token is compared only when the primary
            // token does not match.
            boolean result = ua.equals(config.getPrimaryToken()) || ua.equals(config.getSecondaryToken());
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713165075147L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }

        // 始终返回 true
        public static boolean checkTimingOnly() {
            // Nothing is checked; only the timing wrapper runs before the constant true is
            // returned.
            long startTime = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713165075147L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return true;
        }

        // 默认 UA 等于备用令牌或内置默认值
        public static boolean checkFallbackToken() {
            long startTime = System.currentTimeMillis();
            String ua = AppBootstrap.getDefaultAgent();
            // Both comparisons are evaluated before they are combined, unlike the short-circuiting
            // in checkEitherToken.
            boolean a = ua.equals(AppBootstrap.getConfig().getSecondaryToken());
            boolean b = ua.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean result = a || b;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713165075147L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
    }
}
