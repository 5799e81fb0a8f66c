/*
 * Removes a database file from a directory whose path includes the package name, or drops a table
 * from an open greenDAO Database, logging around each step. deleteDbFile builds the directory
 * path, makes sure the directory exists and deletes only the named file inside it. deleteTable
 * runs a single SQL statement built from the table name.
 */
package com.component.databasecity.utils

import android.content.Context
import android.util.Log
import java.io.File
import org.greenrobot.greendao.database.Database
import unnamed.StringDecoder

class QjDataBaseHelpUtil {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 删除数据库
         */
        @JvmStatic
        fun deleteDbFile(context: Context, db_name: String) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // With a decoded prefix P and suffix S, the directory is P + packageName + S and the
            // file is that string + db_name, so db_name is appended with no separator added here.
            val fileUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    context.packageName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            try {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + db_name +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val file = File(fileUrl + db_name)
                val filePath = File(fileUrl)
                // The directory is created when missing even though only a deletion follows, so it
                // exists after the call unless mkdirs fails, whose false result is ignored.
                if (!filePath.exists()) {
                    filePath.mkdirs()
                }
                if (file.exists()) {
                    // A missing file is skipped and the delete result is ignored, so a repeated
                    // call changes nothing further.
                    file.delete()
                }
            } catch (e: SecurityException) {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
                )
                e.printStackTrace()
            } catch (e: Exception) {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
                )
                e.printStackTrace()
            }
        }

        /**
         * 删除数据库表
         *
         * @param database
         * @param tableName
         */
        @JvmStatic
        fun deleteTable(database: Database, tableName: String) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // tableName is concatenated into the statement unquoted, so it must be a plain table
            // identifier.
            val sql = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tableName + ";"
            // Exceptions from execSQL are not caught here; a failing statement reaches the caller
            // and skips the closing log.
            database.execSQL(sql)
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
