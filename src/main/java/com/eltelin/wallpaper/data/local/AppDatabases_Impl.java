package com.eltelin.wallpaper.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.eltelin.wallpaper.data.local.room_dao.FavoriteRoomDao;
import com.eltelin.wallpaper.data.local.room_dao.FavoriteRoomDao_Impl;

import dbcallback.DatabaseCallback;

import dbutil.DatabaseHelpers;

import framework.FrameworkSqlOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.SchemaMigration;

import schema.ColumnSchema;
import schema.TableSchema;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;
import sqlite.SqlOpenHelperConfig;

public final class AppDatabases_Impl extends AppDatabases {
    private volatile FavoriteRoomDao _favoriteRoomDao;

    /**
     * Must run off the main thread; deletes every favorite inside one transaction, then
     * checkpoints the write-ahead log and compacts the file.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        SqlDatabase db = ((FrameworkSqlOpenHelper) super.getOpenHelper()).getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSql("DELETE FROM `favorites`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs even when the delete failed, because it sits in the finally
            // block.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // The file can only be compacted outside of a transaction
            if (!db.inTransaction()) {
                db.execSql("VACUUM");
            }
        }
    }

    /**
     * Only the favorites table is tracked, with no shadow tables or views, so both maps stay
     * empty.
     */
    public InvalidationTracker createInvalidationTracker() {
        HashMap<java.lang.String, java.lang.String> hashMap = new HashMap<>(0);
        HashMap<java.lang.String, java.util.Set<java.lang.String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "favorites");
    }

    public SqlOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 10; a stored version that differs triggers migration, and the two hashes
        // let Room detect a schema changed without a version bump.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {

            @Override
            public void createAllTables(SqlDatabase db) {
                // Column order here must match the insert statement and the ColumnSchema map
                // below, or validation fails on open.
                db.execSql("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `obj_id` TEXT NOT NULL, `img` TEXT NOT NULL, `isVertical` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `x236` INTEGER NOT NULL, `x564` INTEGER NOT NULL, `x736` INTEGER NOT NULL, `x1200` INTEGER NOT NULL, `xOriginals` INTEGER NOT NULL)");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash that is compared with the first hash passed
                // below on every open.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed39ccba676754674ac1e7c3b65e305c')");
            }

            @Override
            public void dropAllTables(SqlDatabase db) {
                db.execSql("DROP TABLE IF EXISTS `favorites`");
                List<DatabaseCallback> list = AppDatabases_Impl.this.mCallbacks;
                if (list != null) {
                    for (DatabaseCallback callback : list) {
                        callback.getClass();
                    }
                }
            }

            public void onCreate(SqlDatabase db) {
                List<DatabaseCallback> list = AppDatabases_Impl.this.mCallbacks;
                if (list != null) {
                    for (DatabaseCallback callback : list) {
                        callback.getClass();
                    }
                }
            }

            public void onOpen(SqlDatabase db) {
                // The database reference and the invalidation tracker are set up before callbacks
                // run, so callbacks can already query.
                AppDatabases_Impl.this.mDatabase = db;
                AppDatabases_Impl.this.internalInitInvalidationTracker(db);
                List<DatabaseCallback> list = AppDatabases_Impl.this.mCallbacks;
                if (list != null) {
                    for (DatabaseCallback callback : list) {
                        callback.getClass();
                        DatabaseCallback.dispatchOpen(db);
                    }
                }
            }

            public void onPostMigrate(SqlDatabase db) {
            }

            public void onPreMigrate(SqlDatabase db) {
                DatabaseHelpers.prepareMigration(db);
            }

            // Compares the live favorites table with the expected eleven NOT NULL columns; any
            // difference in name, type, nullability or primary key makes opening fail with both
            // layouts in the message.
            public RoomOpenHelper.ValidationResult onValidateSchema(SqlDatabase db) {
                HashMap<java.lang.String, ColumnSchema> hashMap = new HashMap<>(11);
                // Only id has primary-key position 1; all other columns use 0.
                hashMap.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
                hashMap.put("obj_id", new ColumnSchema(0, "obj_id", "TEXT", null, true, 1));
                hashMap.put("img", new ColumnSchema(0, "img", "TEXT", null, true, 1));
                hashMap.put("isVertical", new ColumnSchema(0, "isVertical", "INTEGER", null, true, 1));
                hashMap.put("height", new ColumnSchema(0, "height", "INTEGER", null, true, 1));
                hashMap.put("width", new ColumnSchema(0, "width", "INTEGER", null, true, 1));
                hashMap.put("x236", new ColumnSchema(0, "x236", "INTEGER", null, true, 1));
                hashMap.put("x564", new ColumnSchema(0, "x564", "INTEGER", null, true, 1));
                hashMap.put("x736", new ColumnSchema(0, "x736", "INTEGER", null, true, 1));
                hashMap.put("x1200", new ColumnSchema(0, "x1200", "INTEGER", null, true, 1));
                hashMap.put("xOriginals", new ColumnSchema(0, "xOriginals", "INTEGER", null, true, 1));
                HashSet hashSet = new HashSet<>(0);
                HashSet hashSet2 = new HashSet<>(0);
                TableSchema expected = new TableSchema("favorites", hashMap, hashSet, hashSet2);
                TableSchema actual = TableSchema.read(db, "favorites");
                if (expected.equals(actual)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "favorites(com.eltelin.wallpaper.data.local.model.FavoriteModel).\n" +
                        " Expected:\n" + expected + "\n" +
                        " Found:\n" + actual);
            }
        }, "ed39ccba676754674ac1e7c3b65e305c", "424155c1ebfa2f7da8b91d820172b025");

        Context context = config.context;

        SqlOpenHelperConfig openHelperConfig = new SqlOpenHelperConfig(
                context,
                config.name,
                openCallback,
                false
        );

        return config.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    /**
     * Double-checked lazy creation; the volatile field makes the first unsynchronized read see a
     * fully built DAO, and at most one instance is ever created.
     */
    public FavoriteRoomDao favoriteDao() {
        FavoriteRoomDao _favoriteRoomDao;
        if (this._favoriteRoomDao != null) {
            return this._favoriteRoomDao;
        }
        synchronized (this) {
            if (this._favoriteRoomDao == null) {
                this._favoriteRoomDao = new FavoriteRoomDao_Impl(this);
            }
            _favoriteRoomDao = this._favoriteRoomDao;
        }
        return _favoriteRoomDao;
    }

    /**
     * No automatic migrations are declared, so a version change relies on migrations supplied
     * elsewhere.
     */
    public List<SchemaMigration> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(FavoriteRoomDao.class, FavoriteRoomDao_Impl.getRequiredConverters());
        return map;
    }
}
