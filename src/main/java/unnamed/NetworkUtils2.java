/*
 * Two static network probes. hasActiveInterface scans the device's network interfaces and reports
 * whether any has one of two decoded names. isNetworkAvailable asks the connectivity service for
 * the active network and reports whether it is available. Each failure path returns false rather
 * than throwing to the caller.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * NetworkUtils2 - 网络工具类
 */
public class NetworkUtils2 {
    /**
     * 检查设备上是否存在指定名称的网络接口
     */
    public static boolean hasActiveInterface() {
        long t0 = System.currentTimeMillis();

        // 初始化结果为 false，表示默认情况下没有匹配的网络接口
        boolean hasInterface = false;

        try {
            // 获取所有可用的网络接口
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // 遍历每一个网络接口
            for (NetworkInterface networkInterface : networkInterfaces) {
                // 检查网络接口的名称是否为两个指定名称之一
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    hasInterface = true; // 设置为 true，找到匹配接口
                    break; // 找到后立即退出循环
                }
            }
        } catch (Throwable e) {
            // 捕获并打印异常信息
            e.printStackTrace();
        }

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165074679L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasInterface; // 返回最终的结果
    }

    /**
     * 检查设备是否有网络连接
     */
    public static boolean isNetworkAvailable(Context ctx) {
        long t0 = System.currentTimeMillis();

        // 如果上下文为空，返回 false，表示无法获取网络状态
        if (ctx == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074679L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 获取系统的连接管理器实例，用于检查网络状态
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074679L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false; // 如果连接管理器为空，返回 false
        }

        // 获取当前活跃网络的信息
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165074679L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false; // 如果没有可用的活跃网络，返回 false
        }

        // The result uses isAvailable, which reports whether connectivity is possible rather than
        // whether a connection is established.
        boolean result = activeNetwork.isAvailable();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165074679L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
