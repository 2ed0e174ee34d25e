/*
 * Orders LoaderSnapshot objects by their ecpm values, leaving the numeric comparison to compare2
 * from DoubleComparator; the raw Comparator entry point casts its arguments and forwards to
 * compareScores.
 */
package unnamed;

import java.util.Comparator;

/** 价格比较器 */
public class ScoreComparator extends DoubleComparator implements Comparator {

  public int compareScores(LoaderSnapshot a, LoaderSnapshot b) {
    long startTime = System.currentTimeMillis();
    double ecpmA = a.ecpm;
    double ecpmB = b.ecpm;
    // The identity check only short-cuts the very same object; distinct snapshots with equal ecpm
    // still go through compare2.
    if (a == b) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713165074817L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    int compare = compare2(ecpmA, ecpmB);
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1713165074817L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return compare;
  }

  @Override
  public int compare(Object o1, Object o2) {
    long startTime = System.currentTimeMillis();
    // Any argument that is not a LoaderSnapshot throws ClassCastException here, and a null
    // argument fails on the ecpm read in compareScores.
    int compareValue = compareScores((LoaderSnapshot) o1, (LoaderSnapshot)o2);
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1713165074817L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return compareValue;
  }
}
