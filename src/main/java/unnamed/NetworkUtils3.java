/*
 * Reports the device's IPv4 address as text according to the active network type: on mobile data
 * it scans network interfaces, on Wi-Fi it formats the integer from WifiManager, and otherwise it
 * returns null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils3 {

   /**
    * Takes the low byte first because WifiInfo.getIpAddress packs the address little-endian; e.g.
    * 0x0100A8C0 gives 192, 168, 0, 1 joined by the decoded separator. Masking with 255 after each
    * shift discards sign bits, so negative ints still yield 0–255 per part.
    */
   public static String ipv4ToString(int ipAddress) {
      return (ipAddress & 255)
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + (ipAddress >> 8 & 255)
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + (ipAddress >> 16 & 255)
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + (ipAddress >> 24 & 255);
   }

   public static String getLocalIpv4() {
      ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      // Only a connected mobile network is scanned; any other state returns null.
      if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
         try {
            Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();

            while(enNetI.hasMoreElements()) {
               NetworkInterface netI = enNetI.nextElement();
               Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();

               while(enumIpAddr.hasMoreElements()) {
                  InetAddress inetAddress = enumIpAddr.nextElement();
                  // The first non-loopback IPv4 address in enumeration order wins, across all
                  // interfaces.
                  if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                     return inetAddress.getHostAddress();
                  }
               }
            }
         } catch (SocketException e) {
            e.printStackTrace();
         }
      }

      // Null covers no mobile connection, no matching address, and a SocketException.
      return null;
   }

   public static String getIpAddress2() {
      ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      if (info != null && info.isConnected()) {
         if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // getLocalIpv4 looks up the active network again and repeats the mobile check itself.
            return getLocalIpv4();
         }

         if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();

            // A Wi-Fi address is formatted without any zero or validity check.
            return ipv4ToString(ipAddress);
         }
      }

      return null;
   }
}
