/*
 * Opens a read-write SQLite database on external storage, copying it from a raw resource first
 * when the file is absent, and runs queries built from text on it until it is closed.
 */
package android.Wei;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

//SD卡上的数据库
public class SqliteOper {
	private SQLiteDatabase db;

	//SD卡上Directory目录没有FileName时从资源ResId导出，再打开
	public SqliteOper(Context context, String Directory, String FileName, int ResId) {
		File file = FileOper.SDFile(Directory, FileName);
		// An existing file is kept as it is, so changes made to the database survive later runs.
		if (!file.exists()) {
			FileOper.MemoryFileToSD(context, Directory, FileName, ResId);
		}
		db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	//select Columns from Table Where Order
	public Cursor PublicSelect(String Columns, String Table, String Where, String Order) {
		// The pieces are joined with single spaces, so Where and Order must carry their own
		// keywords or be empty. For example, "*", "t", "where id=1", "" gives select * from t
		// where id=1 with a trailing space. The caller closes the Cursor.
		return db.rawQuery("select " + Columns + " from " + Table + " " + Where + " " + Order, null);
	}

	//关闭数据库，保留文件
	public void closeButDoNotDelete() {
		db.close();
	}
}
