/*
 * Implements the Room database for a single favorites table. It builds the open helper that
 * creates, validates and opens the schema, hands out one lazily built favorites DAO, and can wipe
 * the table. Room calls createOpenHelper and createInvalidationTracker while the database is
 * built. The delegate's onOpen then stores the opened connection and starts invalidation tracking
 * before any open callbacks run.
 */
package com.eltelin.wallpaper.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.eltelin.wallpaper.data.local.room_dao.FavoriteRoomDao;
import com.eltelin.wallpaper.data.local.room_dao.FavoriteRoomDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabases_Impl extends AppDatabases {
    /**
     * Cached DAO. It is volatile so that a thread seeing a non-null value in the unlocked check
     * also sees the fully built object.
     */
    private volatile FavoriteRoomDao _favoriteRoomDao;

    /**
     * Empties the favorites table in one transaction, then flushes the write-ahead log and
     * compacts the file. The assert stops main-thread calls unless the builder allowed them.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped, so endTransaction in
            // finally rolls the delete back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `favorites`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the committed delete is in the log. A full checkpoint
            // copies it into the main file before VACUUM rewrites it, and the cursor is closed at
            // once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // The file can only be compacted outside of a transaction
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Only favorites is watched, with no shadow tables or views, so writes to that table are what
     * notify observers.
     */
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "favorites");
    }

    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 10 and the two hash strings after the delegate are what RoomOpenHelper
        // checks against room_master_table to choose between create, migrate and plain validation.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column order here must match the insert statement and the TableInfo.Column map
                // below, or validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `obj_id` TEXT NOT NULL, `img` TEXT NOT NULL, `isVertical` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `x236` INTEGER NOT NULL, `x564` INTEGER NOT NULL, `x736` INTEGER NOT NULL, `x1200` INTEGER NOT NULL, `xOriginals` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed39ccba676754674ac1e7c3b65e305c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the only table when Room rebuilds the schema destructively;
                // createAllTables then recreates it.
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
                List<? extends RoomDatabase.Callback> list = AppDatabases_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.getClass();
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = AppDatabases_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.getClass();
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the tracker started before the callbacks run, so
                // any onOpen callback sees change tracking already set up.
                AppDatabases_Impl.this.mDatabase = db;
                AppDatabases_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = AppDatabases_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.getClass();
                        callback.onOpen(db);
                    }
                }
            }

            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Expected shape: 11 columns, all NOT NULL, with id as the sole primary-key column
            // (position 1, every other column 0), and no foreign keys or indices.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(11);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("obj_id", new TableInfo.Column("obj_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("isVertical", new TableInfo.Column("isVertical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("x236", new TableInfo.Column("x236", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("x564", new TableInfo.Column("x564", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("x736", new TableInfo.Column("x736", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("x1200", new TableInfo.Column("x1200", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("xOriginals", new TableInfo.Column("xOriginals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("favorites", columns, foreignKeys, indices);
                TableInfo actual = TableInfo.read(db, "favorites");
                // TableInfo.read reads the live schema, so a renamed, missing or retyped column
                // fails this comparison.
                if (expected.equals(actual)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A false result makes RoomOpenHelper fail the open, with this text showing both
                // table descriptions.
                return new RoomOpenHelper.ValidationResult(false, "favorites(com.eltelin.wallpaper.data.local.model.FavoriteModel).\n" +
                        " Expected:\n" + expected + "\n" +
                        " Found:\n" + actual);
            }
        }, "ed39ccba676754674ac1e7c3b65e305c", "424155c1ebfa2f7da8b91d820172b025");

        SupportSQLiteOpenHelper.Configuration openHelperConfig = new SupportSQLiteOpenHelper.Configuration(
                config.context,
                config.name,
                openCallback,
                false,
                false
        );

        return config.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second null check
     * inside the lock stops two threads that both saw null from building two DAOs.
     */
    public FavoriteRoomDao favoriteDao() {
        if (this._favoriteRoomDao != null) {
            return this._favoriteRoomDao;
        }
        synchronized (this) {
            if (this._favoriteRoomDao == null) {
                this._favoriteRoomDao = new FavoriteRoomDao_Impl(this);
            }
            return this._favoriteRoomDao;
        }
    }

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * For FavoriteRoomDao the list is empty, since every column is a plain string, integer or
     * boolean.
     */
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(FavoriteRoomDao.class, FavoriteRoomDao_Impl.getRequiredConverters());
        return map;
    }
}
