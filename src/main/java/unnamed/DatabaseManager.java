package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DatabaseManager {
	private String dbName="";
	private DatabaseOpenHelper helper;
	private SQLiteDatabase database;
	private final Context context;

	public DatabaseManager(Context context,String dbName) {
		this.context = context;
		this.dbName=dbName;
	}

	/**
	 * Each call builds a new helper and opens a writable database. Every public method opens first
	 * and closes afterwards.
	 */
	public DatabaseManager open() {
		helper = new DatabaseOpenHelper(context,dbName);
		database = helper.getWritableDatabase();
		return this;
	}

	/**
	 * Closing the helper closes the database it opened.
	 */
	private void close() {
		helper.close();
	}

	/**
	 *
	 * @param tableName tableName
	 * @param arrcolumn 字段名及类型 例如：String name text
	 * @return 建表是否成功
	 */
	public Boolean createTable(String tableName, String... arrcolumn) {
		Boolean result = false;
		try {
			// Every table gets an autoincrement id first. Each arrcolumn entry is a raw SQL column
			// definition, such as "name text".
			String column = "id integer PRIMARY KEY autoincrement ";
			for (int i = 0; i < arrcolumn.length; i++) {
				column += "," + arrcolumn[i];
			}

			open();
			// "if not exists" lets repeat calls succeed without changing an existing table.
			String sql = "CREATE TABLE if not exists " + tableName + "( " + column + " )";
			database.execSQL(sql);
			result =  true;
		} catch (Exception e) {
		}
		// Runs whether or not creation succeeded.
		close();
		return result;
	}

	/**
	 *描述：插入数据
	 *
	 * @param table 表名
	 * @param contentvalues 内容，每列都有相应列名。说白了就是map嘛
	 * @return 插入成功返回true，否则为false
	 */
	public Boolean insert(String table, ContentValues contentvalues) {
		long row = 0;
		try {
			open();
			row=database.insert(table, null, contentvalues);
		} catch (SQLException ex) {
			
		}
		close();
		// insert returns -1 on failure and the new row id on success, so only a positive id
		// counts.
		return row > 0 ? true : false;
	}

	/**
	 * @param table 表名
	 * @param whereClause 删除条件。如果为null，删除所有行
	 * @param whereArgs 占位参数
	 * @return 有行被删除返回true
	 */
	public boolean delete(String table, String whereClause, String[] whereArgs) {
		int i = 0;
		try {

			open();
			i = database.delete(table, whereClause, whereArgs);
		} catch (SQLException e) {
		}
		close();
		// True only when at least one row was removed. A null where clause deletes every row.
		return i > 0 ? true : false;
	}

	/**
	 * @param table 表名
	 * @param contentvalues 更新的内容
	 * @param whereClause 更新的条件
	 * @param whereArgs 占位参数
	 * @return whether any rows were affected
	 */
	public boolean update(String table, ContentValues contentvalues, String whereClause, String[] whereArgs) {
		int i = 0;
		try {
			open();
			i = database.update(table, contentvalues, whereClause, whereArgs);
		} catch (SQLException e) {

		}
		close();
		// True only when at least one row changed.
		return i > 0 ? true : false;
	}

	/**
	 *描述：
	 *
	 * @param sql  查询语句
	 * @param selectionArgs 占位参数
	 * @return Cursor
	 */
	public Cursor query(String sql, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			open();
			cursor = database.rawQuery(sql, selectionArgs);
			if ((database.isOpen()) && (cursor != null))
				Log.i("**********", cursor.moveToPrevious() + "");
		} catch (SQLException sqle) {
			Log.e("DatabaseManager", sql, sqle);
		}
		close();
		return cursor;
	}
}
