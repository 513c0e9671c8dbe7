/*
 * Reads and writes History rows with SQLite statements through Room. The constructor prepares
 * insert, delete and update adapters whose bind callbacks fill numbered parameters. bindHistory
 * fills eight columns in the order the INSERT and UPDATE lists name them, and bindNullable picks
 * the SQLite type from the Java value. Each write runs in its own transaction. Both read methods
 * pass a prepared query to query, which maps each cursor row to a History and closes the cursor.
 */
package history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.data.DatabaseTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the History table that Database_Impl creates; the column time holds timeDate, notes
 * and targetRange go through DatabaseTypeConverter. Every value is a bound parameter.
 */
public final class HistoryDao_Impl implements HistoryDao {
  private final RoomDatabase __db;

  /**
   * Turns notes and targetRange into column strings on write and back on read; one instance serves
   * every method.
   */
  private final DatabaseTypeConverter __databaseTypeConverter = new DatabaseTypeConverter();

  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  private final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;

  private final EntityDeletionOrUpdateAdapter<History> __updateAdapterOfHistory;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate id makes this statement throw
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `History` (`id`,`id_config`,`valueChart`,`valueInput`,`time`,`notes`,`targetRange`,`sugarTarget`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        bindHistory(stmt, value);
      }
    };
    this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `History` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // Only the id is bound, so the row with that id is deleted whatever the other fields hold;
        // a null id matches nothing, since id = NULL is never true.
        bindNullable(stmt, 1, value.getId());
      }
    };
    this.__updateAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 8 come from bindHistory in this SET order; parameter 9 is the id again,
        // for the WHERE clause.
        return "UPDATE OR ABORT `History` SET `id` = ?,`id_config` = ?,`valueChart` = ?,`valueInput` = ?,`time` = ?,`notes` = ?,`targetRange` = ?,`sugarTarget` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        bindHistory(stmt, value);
        bindNullable(stmt, 9, value.getId());
      }
    };
  }

  /**
   * Positions 1 to 8 must follow the column order of both INSERT and UPDATE; moving a line writes
   * values into the wrong columns.
   */
  private void bindHistory(SupportSQLiteStatement stmt, History value) {
    bindNullable(stmt, 1, value.getId());
    bindNullable(stmt, 2, value.getIdConfig());
    bindNullable(stmt, 3, value.getValueChart());
    bindNullable(stmt, 4, value.getValueInput());
    bindNullable(stmt, 5, value.getTimeDate());
    bindNullable(stmt, 6, __databaseTypeConverter.fromNotes(value.getNotes()));
    bindNullable(stmt, 7, __databaseTypeConverter.fromReadingDetail(value.getTargetRange()));
    bindNullable(stmt, 8, value.getSugarTarget());
  }

  /**
   * Maps null to NULL, String to text, Float to a double, and any other Number (the Int id, the
   * Long time) to a long; a non-Number throws ClassCastException.
   */
  private static void bindNullable(SupportSQLiteProgram stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof String) {
      stmt.bindString(index, (String) value);
    } else if (value instanceof Float) {
      stmt.bindDouble(index, (Float) value);
    } else {
      stmt.bindLong(index, ((Number) value).longValue());
    }
  }

  @Override
  public void insert(final History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistory.insert(history);
      // Marked successful only after the statement has run; if it throws, endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A History whose id matches no row changes nothing and raises no error.
      __updateAdapterOfHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<History> getAll() {
    // There is no ORDER BY, so SQLite decides the row order; callers sort it themselves.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM History", 0));
  }

  /**
   * Rows whose id_config is idConfig and, for each filter that is not null, whose valueChart and
   * valueInput equal it and whose time is at or after timeDate.
   */
  @Override
  public List<History> findBetween(final Float valueChart, final Float valueInput, final Long timeDate,
      final String idConfig) {
    // Each optional filter binds its value twice: if valueChart is null, the first test is true
    // and that filter drops out. Floats compare exactly, so 5.5 does not match a stored 5.50001.
    final String _sql = "SELECT * FROM History WHERE id_config = ?"
        + " AND (? IS NULL OR valueChart = ?) AND (? IS NULL OR valueInput = ?) AND (? IS NULL OR time >= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    _statement.bindString(1, idConfig);
    bindNullable(_statement, 2, valueChart);
    bindNullable(_statement, 3, valueChart);
    bindNullable(_statement, 4, valueInput);
    bindNullable(_statement, 5, valueInput);
    bindNullable(_statement, 6, timeDate);
    bindNullable(_statement, 7, timeDate);
    return query(_statement);
  }

  private List<History> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up column positions by name once per query; a missing column throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "id_config");
      final int _cursorIndexOfValueChart = CursorUtil.getColumnIndexOrThrow(_cursor, "valueChart");
      final int _cursorIndexOfValueInput = CursorUtil.getColumnIndexOrThrow(_cursor, "valueInput");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTargetRange = CursorUtil.getColumnIndexOrThrow(_cursor, "targetRange");
      final int _cursorIndexOfSugarTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "sugarTarget");
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new History(
            _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfIdConfig) ? null : _cursor.getString(_cursorIndexOfIdConfig),
            _cursor.isNull(_cursorIndexOfValueChart) ? null : _cursor.getFloat(_cursorIndexOfValueChart),
            _cursor.isNull(_cursorIndexOfValueInput) ? null : _cursor.getFloat(_cursorIndexOfValueInput),
            _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime),
            __databaseTypeConverter.toNotes(_cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes)),
            __databaseTypeConverter.toReadingDetail(_cursor.isNull(_cursorIndexOfTargetRange) ? null : _cursor.getString(_cursorIndexOfTargetRange)),
            _cursor.isNull(_cursorIndexOfSugarTarget) ? null : _cursor.getString(_cursorIndexOfSugarTarget)));
      }
      return _result;
    } finally {
      // Also runs when mapping throws, and releases the statement back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO builds its own DatabaseTypeConverter, so it asks Room for none.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
