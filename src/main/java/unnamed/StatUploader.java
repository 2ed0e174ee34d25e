/*
 * Turns a batch of Stat records into one JSON payload through StatUtils and hands it to the
 * reporter via requestAd, passing along the elapsed-realtime moment this uploader was created.
 * Empty input or a null payload ends the call without reaching the reporter.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 统计数据
 */
public final class StatUploader {

  private final AdEventListener4 reporter;

  private final long createdAt;

  public StatUploader(AdEventListener4 reporter) {
    this.reporter = reporter;
    // elapsedRealtime counts from boot and ignores wall-clock changes, so every payload built by
    // this instance gets the same stable creation time.
    this.createdAt = SystemClock.elapsedRealtime();
  }

  /***
   * 上报统计数据
   * @param stats 统计数据列表
   */
  public void reportStats(List<Stat> stats) {
    long startTime = System.currentTimeMillis();
    // Null or empty batches return before anything is built, so the reporter is never called for
    // them.
    if (stats == null || stats.isEmpty()) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713165075464L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    JSONObject newStat = StatUtils.buildUploadPayload(stats, createdAt);
    // A null payload from the builder is dropped without any report.
    if (newStat == null) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713165075464L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    reporter.requestAd(newStat);
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1713165075464L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
