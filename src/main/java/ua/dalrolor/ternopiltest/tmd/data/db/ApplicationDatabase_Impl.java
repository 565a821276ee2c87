/*
 * Concrete ApplicationDatabase that Room opens. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops and validates the `subject`, `file` and `test` tables. onOpen then hooks
 * the database into the tracker built by createInvalidationTracker. The three DAO getters each
 * lazily create one DAO and hand it this database object, and clearAllTables empties all three
 * tables without changing the schema.
 */
package ua.dalrolor.ternopiltest.tmd.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDao;
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDao_Impl;
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDao;
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDao_Impl;
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDao;
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDao_Impl;

/**
 * Room-backed ApplicationDatabase. Room.databaseBuilder finds this class by name and creates it
 * with the no-argument constructor. The project's own DatabaseConfiguration lives in this package,
 * so Room's DatabaseConfiguration is always written with its full name here.
 */
@SuppressWarnings("unchecked")
public class ApplicationDatabase_Impl extends ApplicationDatabase {
  /**
   * Volatile because the DAO getters read these fields without the lock; a thread that sees a
   * non-null value also sees a fully built DAO.
   */
  private volatile SubjectDao _subjectDao;

  private volatile FileDao _fileDao;

  private volatile TestDao _testDao;

  /**
   * The SQL in createAllTables and the expected TableInfo in validateMigration describe one
   * schema; changing a column in one place but not the other makes validateMigration throw after a
   * migration. The 1 given to the Delegate is the schema version.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The identity hash written to room_master_table must equal the one passed to RoomOpenHelper,
    // or opening an existing file fails its integrity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs for a fresh file. None of the tables declares a foreign key, so a file or test row
      // can hold a subject_id that no subject row has.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subject` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `file` (`id` INTEGER NOT NULL, `subject_id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `test` (`id` INTEGER NOT NULL, `question` TEXT, `true_answer` TEXT, `subject_id` INTEGER NOT NULL, `file_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps room_master_table at a single row, so
        // recreating the tables overwrites the stored hash instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"36b50c1c2cb9db17bf3a5a31c3f4e834\")");
      }

      // room_master_table is not dropped here; on a destructive migration RoomOpenHelper calls
      // this and then createAllTables, whose INSERT OR REPLACE rewrites the hash row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `subject`");
        _db.execSQL("DROP TABLE IF EXISTS `file`");
        _db.execSQL("DROP TABLE IF EXISTS `test`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added on the builder; the size is read once
        // before the loop, and callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and the callbacks run, so code they trigger sees
        // this database as open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected table must match createAllTables above: column types, NOT NULL flags and
        // primary key positions are all compared.
        final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, NOT NULL, and position in the primary key; 1 marks id
        // as the only key column, and 0 marks a column outside the key.
        _columnsSubject.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSubject.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubject = new TableInfo("subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
        final TableInfo _existingSubject = TableInfo.read(_db, "subject");
        // Example: an existing subject table whose name column were NOT NULL gives a different
        // TableInfo, so this throws with both descriptions in the message and the later tables are
        // not checked.
        if (! _infoSubject.equals(_existingSubject)) {
          throw new IllegalStateException("Migration didn't properly handle subject(ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectEntity).\n"
                  + " Expected:\n" + _infoSubject + "\n"
                  + " Found:\n" + _existingSubject);
        }
        final HashMap<String, TableInfo.Column> _columnsFile = new HashMap<String, TableInfo.Column>(3);
        _columnsFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFile.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0));
        _columnsFile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // The empty foreign-key set must match the existing table, so subject_id is checked only
        // as a NOT NULL INTEGER, not as a reference to `subject`.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFile = new TableInfo("file", _columnsFile, _foreignKeysFile, _indicesFile);
        final TableInfo _existingFile = TableInfo.read(_db, "file");
        if (! _infoFile.equals(_existingFile)) {
          throw new IllegalStateException("Migration didn't properly handle file(ua.dalrolor.ternopiltest.tmd.data.db.file.FileEntity).\n"
                  + " Expected:\n" + _infoFile + "\n"
                  + " Found:\n" + _existingFile);
        }
        // Checked last, so this is reached only when subject and file both matched.
        final HashMap<String, TableInfo.Column> _columnsTest = new HashMap<String, TableInfo.Column>(5);
        _columnsTest.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTest.put("question", new TableInfo.Column("question", "TEXT", false, 0));
        _columnsTest.put("true_answer", new TableInfo.Column("true_answer", "TEXT", false, 0));
        _columnsTest.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0));
        _columnsTest.put("file_id", new TableInfo.Column("file_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTest = new TableInfo("test", _columnsTest, _foreignKeysTest, _indicesTest);
        final TableInfo _existingTest = TableInfo.read(_db, "test");
        if (! _infoTest.equals(_existingTest)) {
          throw new IllegalStateException("Migration didn't properly handle test(ua.dalrolor.ternopiltest.tmd.data.db.test.TestEntity).\n"
                  + " Expected:\n" + _infoTest + "\n"
                  + " Found:\n" + _existingTest);
        }
      }
    }, "36b50c1c2cb9db17bf3a5a31c3f4e834", "44e64d43d795ef2226b7946724e743df");
    // A null configuration.name makes the helper use an in-memory database; otherwise it names the
    // database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory set on the Room builder, with _openCallback handling
    // create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the table names used in createAllTables, since the tracker watches
    // changes by table name.
    return new InvalidationTracker(this, "subject","file","test");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of all three tables in one transaction; the tables themselves stay.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `subject`");
      _db.execSQL("DELETE FROM `file`");
      _db.execSQL("DELETE FROM `test`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in the finally block after endTransaction, so the checkpoint happens even when a
      // delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open; the rows are then deleted, but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each DAO is created on first use and then reused; the double check under the lock keeps two
   * threads from building two instances.
   */
  @Override
  public SubjectDao subjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  /**
   * Same lazy pattern as subjectDao, locking on this database object, so the three getters also
   * wait on each other's first creation.
   */
  @Override
  public FileDao fileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }

  /**
   * Same pattern; once set, _testDao is never replaced for the life of this database object.
   */
  @Override
  public TestDao testDao() {
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDao_Impl(this);
        }
        return _testDao;
      }
    }
  }
}
