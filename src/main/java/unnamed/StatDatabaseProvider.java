/*
 * Lazily creates one Room StatDatabase per process and hands out it and its StatDao. The database
 * name joins a decoded prefix with the current process name after two regex replacements, so each
 * process opens its own database file. getDatabase creates the provider with double-checked
 * locking, and getStatDao goes through it.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 统计数据库。
 */
public class StatDatabaseProvider {
    /**
     * volatile is needed for the double-checked locking in getDatabase, so another thread never
     * sees a non-null reference to a partly constructed provider.
     */
    private static volatile StatDatabaseProvider instance;
    private final StatDatabase database;

    private StatDatabaseProvider() {
        // Needs AnalyticsService to be registered in ServiceLocator before the first getDatabase
        // call.
        Context applicationContext = ServiceLocator.get(AnalyticsService.class).getApplication();
        // 根据进程名称分别创建对应的数据库
        String currentProcessName = AppUtils3.getCurrentProcessName(applicationContext);
        // When the process name cannot be found, the package name is used instead, so such a
        // process shares its database name with any process whose sanitized name matches.
        if (currentProcessName == null) {
            currentProcessName = applicationContext.getPackageName();
        }
        // replaceAll treats each first argument as a regular expression. The two replacements run
        // in order, so the second one sees the output of the first.
        currentProcessName = currentProcessName
                .replaceAll(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        String databaseName = StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentProcessName;
        this.database = Room.databaseBuilder(applicationContext, StatDatabase.class, databaseName).build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        try {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each building a database.
        if (StatDatabaseProvider.instance == null) {
            synchronized (StatDatabaseProvider.class) {
                if (StatDatabaseProvider.instance == null) {
                    StatDatabaseProvider.instance = new StatDatabaseProvider();
                }
            }
        }
        return StatDatabaseProvider.instance.database;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075468L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        try {
        // Every call goes through getDatabase, so the first DAO request also creates the database.
        return StatDatabaseProvider.getDatabase().statDao();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075468L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
