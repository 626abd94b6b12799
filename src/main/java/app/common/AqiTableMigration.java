/*
 * Room migration from schema version 1 to 2 that creates the aqi and aqilist tables, each keyed by
 * the pair of locationKey and language, so one row exists per place and language. Room runs
 * migrate once when it opens a version 1 database. It then checks the tables against the entity
 * definitions, so the column names, types, nullability and key here must match those entities.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Room Migration，用于升级表结构
public class AqiTableMigration extends Migration {
    // 从版本 1 升级到 2
    public AqiTableMigration() {
        super(1, 2);
    }

    /**
     * IF NOT EXISTS lets both statements run on a database that already has these tables without
     * failing.
     */
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // 创建 aqi 表
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `aqi` (" +
                        "`data` TEXT NOT NULL, " +
                        "`locationKey` TEXT NOT NULL, " +
                        "`language` TEXT NOT NULL, " +
                        "`status` TEXT, " +
                        "`isSuccess` INTEGER NOT NULL, " +
                        "`version` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`locationKey`, `language`)" +
                        ")"
        );

        // 创建 aqilist 表
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `aqilist` (" +
                        "`locationKey` TEXT NOT NULL, " +
                        "`language` TEXT NOT NULL, " +
                        "`data` TEXT, " +
                        "`status` TEXT, " +
                        "`isSuccess` INTEGER NOT NULL, " +
                        "`version` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`locationKey`, `language`)" +
                        ")"
        );
    }
}
