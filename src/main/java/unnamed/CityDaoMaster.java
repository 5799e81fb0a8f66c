/*
 * Builds and seeds the area code map database. Its single table maps an old area code (the primary
 * key) to a new code and an optional new name. OpenHelper creates the table on first open and
 * fills it from a comma-separated raw resource read by readShippedMaps. On any schema upgrade it
 * drops the table and builds it again, so the table holds only the shipped data.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.text.TextUtils;
import android.util.Log;

import com.pelnovo.tianqi.R;
import com.service.dbcitys.db.dao.CityMapsDao;
import com.service.dbcitys.entity.CityMaps;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 区划代码映射库：只有区划代码映射表（CityMaps），建库时用随应用发布的 res/raw 数据填满。
 */
public class CityDaoMaster {
    public static final int SCHEMA_VERSION = 1;
    private static final String TAG = "CityDaoMaster";

    /** Creates the area code map table. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Returns an empty prefix when ifNotExists is false, so creating a table that already
        // exists fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because the old code is the primary key, a second row with the same old code replaces
        // the first one under insertOrReplace.
        db.execSQL("CREATE TABLE " + constraint + "\"" + CityMapsDao.TABLENAME + "\" ("
                + "\"" + CityMapsDao.Properties.AreaCode.columnName + "\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"" + CityMapsDao.Properties.NewAreaCode.columnName + "\" TEXT NOT NULL ,"
                + "\"" + CityMapsDao.Properties.NewAreaName.columnName + "\" TEXT);");
    }

    /** Drops the area code map table. */
    public static void dropAllTables(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + CityMapsDao.TABLENAME + "\"");
    }

    /**
     * 读随应用发布的映射数据：每行「旧代码,新代码,新名称」，# 开头的行是注释
     */
    static List<CityMaps> readShippedMaps(Context context) {
        List<CityMaps> maps = new ArrayList<>();
        // The try-with-resources block closes both the reader and the raw stream, even when
        // reading fails.
        try (InputStream in = context.getResources().openRawResource(R.raw.qj_area_code_maps);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (TextUtils.isEmpty(line) || line.startsWith("#")) {
                    continue;
                }
                // For example, "110101,110102,东城区" gives three parts. A line with two parts stores
                // a null name, and any parts after the third are ignored.
                String[] parts = line.split(",");
                if (parts.length < 2) {
                    continue;
                }
                maps.add(new CityMaps(parts[0].trim(), parts[1].trim(), parts.length > 2 ? parts[2].trim() : null));
            }
        } catch (Exception e) {
            Log.d(TAG, "read area code maps: " + e.getMessage());
        }
        return maps;
    }

    /**
     * 建表并填入随应用发布的映射数据
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        private final Context context;

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, DaoMaster.fileName(name), factory, SCHEMA_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only on a database that has no table yet.
            createAllTables(db, false);
            fill(db);
        }

        /** 映射数据随应用发布：升级时整表重建 */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any rows in the old table are discarded. Afterwards the table holds only what the
            // raw file supplies.
            dropAllTables(db, true);
            onCreate(db);
        }

        private void fill(Database db) {
            List<CityMaps> maps = readShippedMaps(context);
            // An empty or unreadable file leaves the new table empty and skips opening a session.
            if (!maps.isEmpty()) {
                // Inserts all rows in one transaction. When the file repeats an old code, the row
                // read later wins.
                new DaoMaster(db).newSession().getCityMapsDao().insertOrReplaceInTx(maps);
            }
        }
    }
}
