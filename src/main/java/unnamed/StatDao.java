/*
 * The DAO contract for cached statistics events: single and bulk inserts, deletes by id list, key
 * list or everything, clearing sessions, counting, and reading all rows.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计事件表的 DAO（实现：StatDaoImpl）。
 */
public interface StatDao {
    void insertStat(Stat stat);

    void insertAll(List<Stat> stats);

    void deleteByIds(List<String> statCacheTimeList);

    void deleteByKeys(List<String> keys);

    void deleteAll();

    void clearSessions();

    int count();

    List<Stat> getAll();
}
