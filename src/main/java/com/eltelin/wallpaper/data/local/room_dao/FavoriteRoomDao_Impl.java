/*
 * Runs the favorites table's SQL for the DAO: insert, delete by img, find by img and list all.
 * Each operation is wrapped in a Callable that CoroutinesRoom.execute runs on Room's executors,
 * then resumes the given Continuation. Writes go through a prepared insertion adapter or a shared
 * delete statement inside an explicit transaction. Reads acquire a pooled RoomSQLiteQuery, map
 * cursor rows to FavoriteModel by column name, and close the cursor and release the query in
 * finally.
 */
package com.eltelin.wallpaper.data.local.room_dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltelin.wallpaper.data.local.model.FavoriteModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FavoriteRoomDao_Impl implements FavoriteRoomDao {
    private final RoomDatabase __db;
    /**
     * Compiled once and reused for every insert; it binds a FavoriteModel into the INSERT OR
     * REPLACE statement.
     */
    private final EntityInsertionAdapter<FavoriteModel> __insertionAdapterOfFavoriteModel;
    /**
     * Shared delete statement. Each acquire must be paired with a release so the statement can be
     * reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public FavoriteRoomDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFavoriteModel = new EntityInsertionAdapter<FavoriteModel>(database) {
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so AUTOINCREMENT picks a new id. For example,
                // a model from toFavoriteModel with id 0 becomes row 1 in a fresh table, while a
                // model with id 5 replaces row 5. There is no unique index on img, so saving the
                // same image twice with id 0 adds two rows.
                return "INSERT OR REPLACE INTO `favorites` (`id`,`obj_id`,`img`,`isVertical`,`height`,`width`,`x236`,`x564`,`x736`,`x1200`,`xOriginals`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteModel entity) {
                // Parameter indexes 1 to 11 follow the column list in createQuery. A missing
                // obj_id or img binds NULL, which the NOT NULL columns reject, so the insert
                // fails.
                statement.bindLong(1, entity.getId());
                if (entity.getObj_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getObj_id());
                }
                if (entity.getImg() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImg());
                }
                // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into
                // true.
                statement.bindLong(4, entity.isVertical() ? 1 : 0);
                statement.bindLong(5, entity.getHeight());
                statement.bindLong(6, entity.getWidth());
                statement.bindLong(7, entity.getX236() ? 1 : 0);
                statement.bindLong(8, entity.getX564() ? 1 : 0);
                statement.bindLong(9, entity.getX736() ? 1 : 0);
                statement.bindLong(10, entity.getX1200() ? 1 : 0);
                statement.bindLong(11, entity.getXOriginal() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // Matches by img, so every row with that img is removed, not just one.
                return "DELETE FROM favorites WHERE img=?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes all favorites whose img equals the argument. A null img binds NULL, and img=NULL
     * matches no row in SQL, so nothing is deleted.
     */
    public Object delete(final String img, Continuation<? super Unit> completion) {
        // true makes Room treat this as a write run on its transaction executor.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = FavoriteRoomDao_Impl.this.__preparedStmtOfDelete.acquire();
                if (img == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, img);
                }
                try {
                    // If executeUpdateDelete throws, the catch ends the transaction without
                    // marking it successful, which rolls the delete back.
                    FavoriteRoomDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        FavoriteRoomDao_Impl.this.__db.setTransactionSuccessful();
                        Unit result = Unit.INSTANCE;
                        FavoriteRoomDao_Impl.this.__db.endTransaction();
                        return result;
                    } catch (Throwable th) {
                        FavoriteRoomDao_Impl.this.__db.endTransaction();
                        throw th;
                    }
                } finally {
                    // Runs after the transaction has ended on either path, so the statement is
                    // returned even when the delete throws.
                    FavoriteRoomDao_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        }, completion);
    }

    /**
     * Looks up one favorite by img and yields null if none matches. If there are duplicates, only
     * the first row SQLite returns is used.
     */
    public Object find(final String img, Continuation<? super FavoriteModel> completion) {
        // The query object is taken from a pool and returned through release() once the cursor is
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE img=?", 1);
        // The argument is bound on the calling thread before the work is queued; the Callable only
        // reads.
        if (img == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, img);
        }
        // false means no transaction is opened. The CancellationSignal lets a cancelled coroutine
        // stop the running query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<FavoriteModel>() {
            public FavoriteModel call() throws Exception {
                // Stays null when the img column is NULL.
                String tmpImg = null;
                Cursor _cursor = DBUtil.query(FavoriteRoomDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name and throw if a column is missing, so
                    // the mapping below does not depend on the table's column order.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_id");
                    int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    int _cursorIndexOfIsVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "isVertical");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    int _cursorIndexOfX236 = CursorUtil.getColumnIndexOrThrow(_cursor, "x236");
                    int _cursorIndexOfX564 = CursorUtil.getColumnIndexOrThrow(_cursor, "x564");
                    int _cursorIndexOfX736 = CursorUtil.getColumnIndexOrThrow(_cursor, "x736");
                    int _cursorIndexOfX1200 = CursorUtil.getColumnIndexOrThrow(_cursor, "x1200");
                    int _cursorIndexOfXOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "xOriginals");
                    FavoriteModel _result = null;
                    // moveToFirst is false on an empty result, which leaves _result null.
                    if (_cursor.moveToFirst()) {
                        long tmpId = _cursor.getLong(_cursorIndexOfId);
                        String tmpObj_id = _cursor.isNull(_cursorIndexOfObjId) ? null : _cursor.getString(_cursorIndexOfObjId);
                        if (!_cursor.isNull(_cursorIndexOfImg)) {
                            tmpImg = _cursor.getString(_cursorIndexOfImg);
                        }
                        _result = new FavoriteModel(tmpId, tmpObj_id, tmpImg, _cursor.getInt(_cursorIndexOfIsVertical) != 0, _cursor.getInt(_cursorIndexOfHeight), _cursor.getInt(_cursorIndexOfWidth), _cursor.getInt(_cursorIndexOfX236) != 0, _cursor.getInt(_cursorIndexOfX564) != 0, _cursor.getInt(_cursorIndexOfX736) != 0, _cursor.getInt(_cursorIndexOfX1200) != 0, _cursor.getInt(_cursorIndexOfXOriginal) != 0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, completion);
    }

    /**
     * Returns every favorite row as a FavoriteModel: an empty list when the table is empty, never
     * null.
     */
    public Object get(Continuation<? super List<FavoriteModel>> completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<FavoriteModel>>() {
            public List<FavoriteModel> call() throws Exception {
                Cursor _cursor = DBUtil.query(FavoriteRoomDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_id");
                    int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    int _cursorIndexOfIsVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "isVertical");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    int _cursorIndexOfX236 = CursorUtil.getColumnIndexOrThrow(_cursor, "x236");
                    int _cursorIndexOfX564 = CursorUtil.getColumnIndexOrThrow(_cursor, "x564");
                    int _cursorIndexOfX736 = CursorUtil.getColumnIndexOrThrow(_cursor, "x736");
                    int _cursorIndexOfX1200 = CursorUtil.getColumnIndexOrThrow(_cursor, "x1200");
                    int _cursorIndexOfXOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "xOriginals");
                    // getCount sizes the list up front (for example, 3 rows give capacity 3), so
                    // adding rows never regrows it.
                    List<FavoriteModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Same mapping as find: nullable strings are checked with isNull, and
                        // integer flags read as true when nonzero.
                        _result.add(new FavoriteModel(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfObjId) ? null : _cursor.getString(_cursorIndexOfObjId), _cursor.isNull(_cursorIndexOfImg) ? null : _cursor.getString(_cursorIndexOfImg), _cursor.getInt(_cursorIndexOfIsVertical) != 0, _cursor.getInt(_cursorIndexOfHeight), _cursor.getInt(_cursorIndexOfWidth), _cursor.getInt(_cursorIndexOfX236) != 0, _cursor.getInt(_cursorIndexOfX564) != 0, _cursor.getInt(_cursorIndexOfX736) != 0, _cursor.getInt(_cursorIndexOfX1200) != 0, _cursor.getInt(_cursorIndexOfXOriginal) != 0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released in finally so the pooled query goes back even if mapping a row
                    // throws.
                    _statement.release();
                }
            }
        }, completion);
    }

    /**
     * Saves one favorite through the INSERT OR REPLACE adapter; createQuery decides whether id 0
     * adds a row or a set id replaces one.
     */
    public Object insert(final FavoriteModel favorite, Continuation<? super Unit> completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in
                // finally rolls it back.
                FavoriteRoomDao_Impl.this.__db.beginTransaction();
                try {
                    FavoriteRoomDao_Impl.this.__insertionAdapterOfFavoriteModel.insert(favorite);
                    FavoriteRoomDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteRoomDao_Impl.this.__db.endTransaction();
                }
            }
        }, completion);
    }
}
