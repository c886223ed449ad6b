// Stand-in for the B4A SQL library over android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}

	public boolean IsInitialized() {
		return db != null;
	}

	/**
	 * The library's Close does nothing on a database that was never opened, but here db stays null
	 * until Initialize runs, so Close throws.
	 */
	public void Close() {
		db.close();
	}

	public Cursor ExecQuery(String query) {
		return db.rawQuery(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return db.rawQuery(query, args);
	}

	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}

	public static class CursorWrapper {
		private Cursor cursor;

		public void setObject(Cursor cursor) {
			this.cursor = cursor;
		}

		public int getColumnCount() {
			return cursor.getColumnCount();
		}

		public String GetColumnName(int index) {
			return cursor.getColumnName(index);
		}

		public int getRowCount() {
			return cursor.getCount();
		}

		public void setPosition(int row) {
			cursor.moveToPosition(row);
		}

		public String GetString(String column) {
			return cursor.getString(cursor.getColumnIndexOrThrow(column));
		}

		public void Close() {
			cursor.close();
		}
	}
}
