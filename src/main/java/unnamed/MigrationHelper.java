/*
 * Upgrades greenDAO tables without losing their rows. Each table of the given DAO classes that
 * already exists is copied into a temporary table, the listener drops and recreates the tables,
 * and then rows are copied back through the columns that the old and new schema share. Columns new
 * to the schema are left to their defaults, and columns the new schema no longer has are lost.
 * Each temporary table belongs to this connection only and is dropped once its restore is done.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：把各表数据存到临时表，删表重建后按新旧两表共有的列把数据搬回，关注城市不丢
 */
public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDatabase, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        if (sqliteDatabase == null) {
            return;
        }
        Database database = new StandardDatabase(sqliteDatabase);
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(database, daoClass));
        }
        List<DaoConfig> saved = new ArrayList<>();
        for (DaoConfig config : configs) {
            // A table not yet in the database has no rows to keep, so it is only created, not
            // restored.
            if (tableExists(database, config.tablename)) {
                copyToTemp(database, config);
                saved.add(config);
            }
        }
        // Dropped with IF EXISTS and then created without IF NOT EXISTS, so the tables must be
        // gone before they are recreated; without a listener neither step runs.
        if (listener != null) {
            listener.onDropAllTables(database, true);
            listener.onCreateAllTables(database, false);
        }
        // Restored only after every table is recreated, so each INSERT goes into the new schema.
        for (DaoConfig config : saved) {
            restoreFromTemp(database, config);
        }
    }

    private static boolean tableExists(Database db, String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        Cursor cursor = null;
        try {
            // Counts sqlite_master rows of type table with that name; a query error counts as the
            // table being absent.
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            Log.d(TAG, "tableExists: " + e.getMessage());
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static void copyToTemp(Database db, DaoConfig config) {
        String temp = config.tablename + TEMP_SUFFIX;
        // Removes a temp table left over from an earlier run, since CREATE ... AS fails on a name
        // that is already taken.
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        // CREATE TABLE AS SELECT copies the rows and column names but not keys or constraints;
        // TEMPORARY keeps the copy out of the database file.
        db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + config.tablename + "\"");
    }

    private static void restoreFromTemp(Database db, DaoConfig config) {
        String temp = config.tablename + TEMP_SUFFIX;
        try {
            List<String> oldColumns = columnsOf(db, temp);
            List<String> common = new ArrayList<>();
            // Keeps the new schema's columns that the old table also had, e.g. old (_id, NAME,
            // CODE) and new (_id, NAME, SORT) give _id, NAME.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            // With no common column there is nothing to insert; the temp table is still dropped in
            // finally.
            if (!common.isEmpty()) {
                String columns = TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + columns + ") SELECT " + columns
                        + " FROM \"" + temp + "\"");
            }
        } catch (Exception e) {
            // A failed restore is logged and skipped, leaving that table empty rather than
            // stopping the upgrade.
            Log.d(TAG, "restore " + config.tablename + ": " + e.getMessage());
        } finally {
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        }
    }

    private static List<String> columnsOf(Database db, String tableName) {
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but the cursor still carries the column names.
            cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
