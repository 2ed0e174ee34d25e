/*
 * Declares only the DAO accessor; StatDatabase_Impl supplies the schema and the DAO.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * 统计事件的 Room 数据库，Room.databaseBuilder 会找到它的实现 StatDatabase_Impl。
 */
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}
