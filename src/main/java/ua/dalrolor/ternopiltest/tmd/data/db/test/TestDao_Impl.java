/*
 * Stores and reads rows of the test table through Room. Each row holds a question, its correct
 * answer and two numeric links, subject_id and file_id. The constructor binds one insert adapter
 * and one shared DELETE statement to the given database. insert and clear each run in their own
 * transaction. getAll returns a Single that runs its query only on subscription and builds a
 * TestEntity for every row.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.test;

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
public class TestDao_Impl implements TestDao {
  private final RoomDatabase __db;

  /**
   * Its INSERT OR REPLACE means a test whose id is already stored is replaced, not rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTestEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestEntity = new EntityInsertionAdapter<TestEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `test`(`id`,`question`,`true_answer`,`subject_id`,`file_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestEntity value) {
        // Columns are bound by position and must match the order in the INSERT text: 1 id, 2
        // question, 3 true_answer, 4 subject_id, 5 file_id.
        stmt.bindLong(1, value.getId());
        // The two text fields may be null and are then stored as SQL NULL; bindString cannot take
        // null.
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getTrueAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrueAnswer());
        }
        // subject_id and file_id are bound as plain longs; no null case exists for them here.
        stmt.bindLong(4, value.getSubjectId());
        stmt.bindLong(5, value.getFileId());
      }
    };
    // Shared so that repeated clear calls reuse one compiled DELETE statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM test";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(List<TestEntity> testEntity) {
    // One transaction covers the whole batch. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls all of them back. The result holds one row id per input
    // entity, in order.
    __db.beginTransaction();
    try {
      List<Long> _result =__insertionAdapterOfTestEntity.insertAndReturnIdsList(testEntity);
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
      // Runs in finally so the statement goes back to the shared holder even when the delete
      // throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<TestEntity>> getAll() {
    final String _sql = "SELECT * FROM test";
    // Acquired with zero arguments; it is not run until the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<TestEntity>>() {
      @Override
      public List<TestEntity> call() throws Exception {
        // Each subscription queries again, so every subscriber sees the current contents of the
        // table.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by column name once, before the loop, so the mapping does not
          // depend on how SELECT * orders the columns; a missing column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfTrueAnswer = _cursor.getColumnIndexOrThrow("true_answer");
          final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
          final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
          // Pre-sized to the row count; an empty table yields an empty list.
          final List<TestEntity> _result = new ArrayList<TestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TestEntity _item;
            _item = new TestEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            _item.setQuestion(_tmpQuestion);
            final String _tmpTrueAnswer;
            _tmpTrueAnswer = _cursor.getString(_cursorIndexOfTrueAnswer);
            _item.setTrueAnswer(_tmpTrueAnswer);
            final long _tmpSubjectId;
            _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
            _item.setSubjectId(_tmpSubjectId);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
