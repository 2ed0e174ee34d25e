/*
 * Stores and reads Stat rows in a Room database, mapping each Stat onto seven positional columns.
 * Writes go through an insertion adapter, through two shared prepared statements that are reused
 * across calls, or through statements compiled for each call with one placeholder per list
 * element. Each write runs in its own transaction, and the transaction is committed only if the
 * statement returns without throwing. Reads acquire a RoomSQLiteQuery, walk the cursor, and
 * release both in a finally block. Every SQL text and column name is produced by
 * StringDecoder.decode.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All statement helpers are built once in the constructor and bound to the database passed in, so
 * an instance serves only that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
    // Database used by every method to open transactions, compile statements and run queries; the
    // adapter and both shared statements are bound to it too.
    private final RoomDatabase __db;

    // Defines how a Stat becomes statement parameters; both insertStat and insertAll go through
    // it, so a column change here affects both.
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

    // Compiled once and reused; each acquire must be paired with a release, otherwise later
    // callers cannot reuse the cached statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfClearSessions;

    public StatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Room compiles the text from createQuery and then calls bind once per entity before
        // executing it.
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            public String createQuery() {
                // The returned text must contain exactly seven placeholders, matching the indexes
                // bound in bind below.
                long startTime = System.currentTimeMillis();
                String query = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = (System.currentTimeMillis() - startTime);
                if(elapsed>1713165075466L)
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return query;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Stat value) {
                long startTime = System.currentTimeMillis();
            // Indexes are 1-based and follow field order: id, sessionId, eventName, content,
            // statCacheTime, uploadEnable, uploadSuccess.
            statement.bindLong(1, value.id);
            // A null string field is stored as SQL NULL through bindNull, and getAll reads that
            // NULL back as null.
            if (value.sessionId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.sessionId);
            }
            if (value.eventName == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.eventName);
            }
            if (value.content == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, value.content);
            }
            statement.bindLong(5, value.statCacheTime);
            // Booleans are stored as 1 or 0; getAll turns any nonzero value back into true, so a
            // stored 2 also reads as true.
            final int _tmp = value.uploadEnable ? 1 : 0;
            statement.bindLong(6, _tmp);
            final int _tmp_1 = value.uploadSuccess ? 1 : 0;
            statement.bindLong(7, _tmp_1);
                long elapsed = (System.currentTimeMillis() - startTime);
                if(elapsed>1713165075466L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Parameterless statement executed by deleteAll; whatever createQuery returns is the only
        // thing that decides which rows it affects.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String query = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = (System.currentTimeMillis() - startTime);
                if(elapsed>1713165075467L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return query;
            }
        };
        // Parameterless statement executed by clearSessions, acquired and released around each
        // call in the same way as the deleteAll statement.
        this.__preparedStmtOfClearSessions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String query = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = (System.currentTimeMillis() - startTime);
                if(elapsed>1713165075467L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return query;
            }
        };
    }

	// Returns Collections.emptyList(), which is immutable, so adding to the result throws
	// UnsupportedOperationException.
	public static List<Class<?>> getClasses() {
        long startTime = System.currentTimeMillis();
		List ret = Collections.<Class<?>>emptyList();
        long elapsed = (System.currentTimeMillis() - startTime);
        if(elapsed>1713165075467L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
	}

    @Override
    public void insertStat(Stat stat) {
        long startTime = System.currentTimeMillis();
        // Room throws here if the call runs inside a suspending transaction, because this method
        // blocks the calling thread.
        __db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfStat.insert(stat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = (System.currentTimeMillis() - startTime);
            if(elapsed>1713165075467L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deleteByIds(List<String> statCacheTimeList) {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // The SQL is assembled for each call as a prefix, then one placeholder per element (three
        // elements give "?,?,?"), then a suffix. It is compiled fresh because its shape depends on
        // the list size. An empty list appends no placeholders, and a null list throws
        // NullPointerException at size().
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int _inputSize = statCacheTimeList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Placeholders are numbered from 1 and advance once per element, so list order matches
        // placeholder order; a null element is bound as SQL NULL.
        int _argIndex = 1;
        for (String _item : statCacheTimeList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Statement binding happens before the transaction opens, so only the execution itself is
        // inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = (System.currentTimeMillis() - startTime);
            if(elapsed>1713165075467L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deleteAll() {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // The shared statement is held from acquire until the release in finally, which runs after
        // endTransaction whether the update succeeded or threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
            long elapsed = (System.currentTimeMillis() - startTime);
            if(elapsed>1713165075467L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int count() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The query has zero arguments, so nothing is bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false and null arguments ask Room for no copied cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The result is the integer in the first column of the first row; an empty cursor
            // yields 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the query object to Room's shared pool, so it must not be touched
            // after this point.
            _statement.release();
            long elapsed = (System.currentTimeMillis() - startTime);
            if(elapsed>1713165075467L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearSessions() {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // Same acquire, transaction and release pattern as deleteAll, applied to the other shared
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSessions.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearSessions.release(_stmt);
            long elapsed = (System.currentTimeMillis() - startTime);
            if(elapsed>1713165075467L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deleteByKeys(List<String> keys) {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // Built the same way as in deleteByIds: prefix, one placeholder per key, suffix, compiled
        // fresh for each call; an empty list appends no placeholders.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int _inputSize = keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Keys are bound in list order starting at index 1, and null keys are bound as SQL NULL.
        int _argIndex = 1;
        for (String _item : keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = (System.currentTimeMillis() - startTime);
            if(elapsed>1713165075467L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<Stat> getAll() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read; a missing name
            // throws IllegalArgumentException, so a mismatch between query and columns fails
            // before any Stat is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The list is pre-sized to the row count; an empty result returns an empty list, not
            // null.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            // moveToNext starts before the first row, so every row, including the first, is read
            // once.
            while (_cursor.moveToNext()) {
                final Stat _item;
                // A new Stat is created for every row and all seven fields are set from the
                // cursor, so no values carry over between rows.
                _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp;
                // The integer stored by bind is turned back into a boolean: 0 gives false and
                // anything else gives true.
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the query are freed even if a column lookup or a read throws partway
            // through the rows.
            _cursor.close();
            _statement.release();
            long elapsed = (System.currentTimeMillis() - startTime);
            if(elapsed>1713165075467L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void insertAll(List<Stat> source) {
        final long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction, so either every row is committed
            // or, if any insert throws, none are.
            __insertionAdapterOfStat.insert(source);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            final long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1713165075467L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
