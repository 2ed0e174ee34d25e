/*
 * Sets up Room for one table at schema version 1. The open helper creates or drops the table,
 * keeps the opened database and starts invalidation tracking on it. It reports the schema as valid
 * without inspecting the table. The invalidation tracker watches that single table, clearAllTables
 * empties it in a transaction, and statDao creates one DAO lazily and shares it.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * What Room's annotation processor would write for StatDatabase: the table of Stat rows, the open
 * helper and the DAO, which is the hand-kept StatDaoImpl.
 */
public final class StatDatabase_Impl extends StatDatabase {
    static final String TABLE = "Stat";
    private volatile StatDao statDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Both identity hashes are the same fixed string, so Room's identity check passes only
        // when the stored hash equals it.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The columns mirror Stat's fields; the booleans and the time are INTEGER NOT
                // NULL, so Stat's primitive fields never read a null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL,"
                        + " `uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the opened database in RoomDatabase's inherited field and then lets the
                // invalidation tracker set up its change tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Returns valid without looking at the columns, so Room never rejects the existing
                // table on schema grounds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "stat-1", "stat-1");
        // The file name comes from the builder configuration; a null name gives an in-memory
        // database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLE);
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE removes the rows but keeps AUTOINCREMENT's counter in sqlite_sequence, so new
            // ids continue after the old ones.
            db.execSQL("DELETE FROM `" + TABLE + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public StatDao statDao() {
        // Double-checked locking on the volatile field gives one StatDaoImpl per database even
        // when threads race on the first call.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
