/*
 * SQLiteOpenHelper that DatabaseManager opens by name only. The constructors chain down to a null
 * cursor factory and version 1, so onUpgrade is not reached while every caller uses the default
 * version. onCreate and onUpgrade only print, so tables come from DatabaseManager.createTable.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseOpenHelper extends SQLiteOpenHelper
{
	public DatabaseOpenHelper(Context context, String name,
			android.database.sqlite.SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	public DatabaseOpenHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DatabaseOpenHelper(Context context, String name) {
		this(context, name, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("create a database");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		System.out.println("upgrade a database");
	}

}
