/*
 * Stores and reads FileEntity rows of the `file` table through Room. The two writes, insert and
 * clear, run at once on the caller's thread, each inside its own transaction. The two reads,
 * getAll and getBySubjectId, build their query at call time but return a Single that touches the
 * database only when subscribed. Both reads turn cursor rows into entities the same way. Each
 * read's RoomSQLiteQuery is held by its callable and handed back to Room only when that callable
 * is finalized.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.file;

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

/**
 * Room-backed FileDao over the `file` table. The insert and delete statements are built once per
 * database instance and reused on every call.
 */
@SuppressWarnings("unchecked")
public class FileDao_Impl implements FileDao {
  /**
   * The database runs every query and transaction below, and each prepared statement is tied to
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Prepared once; its bind method copies each entity's fields into the insert's placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFileEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, inserting a file whose id already exists overwrites that row instead
    // of failing on the primary key.
    this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // The bind indexes below must follow this column order: 1 id, 2 subject_id, 3 name.
        return "INSERT OR REPLACE INTO `file`(`id`,`subject_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSubjectId());
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    // The delete statement is prepared once: clear acquires it and releases it afterwards, so
    // later calls can reuse it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM file";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(List<FileEntity> fileEntity) {
    // The whole list is written in one transaction, so an exception partway through rolls back
    // every row of that call. The returned row ids follow the order of the input list.
    __db.beginTransaction();
    try {
      List<Long> _result =__insertionAdapterOfFileEntity.insertAndReturnIdsList(fileEntity);
      // This must run before endTransaction; without it, the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Deletes every row of the table, with no filter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even after a failure, so the next
      // clear can take it again.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<FileEntity>> getAll() {
    final String _sql = "SELECT * FROM file";
    // No arguments are bound. The callable holds this query object, so each subscription runs the
    // same statement again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<FileEntity>>() {
      @Override
      public List<FileEntity> call() throws Exception {
        // The query runs on each subscription, so subscribing again reads the table as it is at
        // that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          // A column missing from the result makes getColumnIndexOrThrow throw, and the Single
          // then fails instead of reading the wrong column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // The row count sets the list's initial capacity; an empty table gives an empty list.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FileEntity _item;
            _item = new FileEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpSubjectId;
            _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
            _item.setSubjectId(_tmpSubjectId);
            final String _tmpName;
            // A NULL name column gives a null name, which the nullable property accepts.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so an exception while mapping rows does not leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to Room here, when the callable is garbage-collected, not when a
        // subscription ends.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FileEntity>> getBySubjectId(long subjectId) {
    final String _sql = "SELECT * FROM file WHERE subject_id = ?";
    // The subject id is bound as argument 1 now; the select itself runs only on subscribe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    return Single.fromCallable(new Callable<List<FileEntity>>() {
      @Override
      public List<FileEntity> call() throws Exception {
        // For example, getBySubjectId(3) binds 3 and returns only the rows whose subject_id is 3.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // No matching row gives an empty list, not an error.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FileEntity _item;
            _item = new FileEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpSubjectId;
            _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
            _item.setSubjectId(_tmpSubjectId);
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
        _statement.release();
      }
    });
  }
}
