/*
 * Stores and reads rows of the subject table through Room. The constructor binds one insert
 * adapter and one shared DELETE statement to the given database. insert and clear each run in
 * their own transaction. getAll returns a Single whose query runs only when it is subscribed, and
 * maps every row to a new SubjectEntity. insert overwrites any row that has the same id, and clear
 * empties the table.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.subject;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class SubjectDao_Impl implements SubjectDao {
  /**
   * Owns every transaction, compiled statement and cursor used by this class.
   */
  private final RoomDatabase __db;

  /**
   * Its INSERT OR REPLACE overwrites a row whose id already exists instead of failing with a
   * conflict.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSubjectEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubjectEntity = new EntityInsertionAdapter<SubjectEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `subject`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectEntity value) {
        stmt.bindLong(1, value.getId());
        // bindString cannot take null, so a missing name is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // Lets repeated clear calls reuse one compiled DELETE statement instead of compiling it each
    // time.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subject";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(List<SubjectEntity> subjectEntity) {
    // The whole list commits or rolls back together: if any row throws, endTransaction runs
    // without setTransactionSuccessful and nothing is kept. The returned ids follow the input
    // order.
    __db.beginTransaction();
    try {
      List<Long> _result =__insertionAdapterOfSubjectEntity.insertAndReturnIdsList(subjectEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when the delete throws, so a later clear
      // can acquire it again.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<SubjectEntity>> getAll() {
    final String _sql = "SELECT * FROM subject";
    // Zero bind arguments; the query object is taken now but is only run inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<SubjectEntity>>() {
      @Override
      public List<SubjectEntity> call() throws Exception {
        // Runs on each subscription and on the subscribing thread, so each subscriber reads the
        // table as it is at that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Sized to the row count; an empty table gives an empty list, not an error.
          final List<SubjectEntity> _result = new ArrayList<SubjectEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubjectEntity _item;
            _item = new SubjectEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
