/*
 * Reads and writes files under the external storage root. Resources are copied out with
 * StreamToFile, which shares the buffered Copy loop with dealFile's read-back as UTF-8 text. Paths
 * from GetSDDirectory end in a slash so names can be appended directly, and SDFile builds the same
 * kind of location from parts. Failures mostly stay quiet: MemoryFileToSD drops IOException and
 * dealFile returns an empty string.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//文件操作
public class FileOper {
	//SD卡目录，以/结尾
	public static String GetSDDirectory() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}

	public static void deleteSDFile(String FileName) {
		// File.delete reports failure only through its return value, which is ignored, so a
		// missing file raises no error.
		new File(GetSDDirectory() + FileName).delete();
	}

	public void deleteFile(File file) {
		file.delete();
	}

	//SD卡上Directory目录里的FileName
	public static File SDFile(String Directory, String FileName) {
		// Example: Directory "db" and FileName "x.db" give the storage root plus db/x.db.
		return new File(new File(GetSDDirectory(), Directory), FileName);
	}

	//把资源文件导出到SD卡的Directory目录，目录没有就建
	public static void MemoryFileToSD(Context context, String Directory, String FileName, int ResId) {
		try {
			// An IOException is dropped, so the call returns normally even when nothing was
			// written.
			StreamToFile(context.getResources().openRawResource(ResId), SDFile(Directory, FileName));
		} catch (IOException e) {
		}
	}

	//把流写入文件
	public static void StreamToFile(InputStream in, File file) throws IOException {
		// Missing parent directories are created first so that the FileOutputStream can open.
		file.getParentFile().mkdirs();
		// FileOutputStream truncates an existing file, so old content is replaced rather than
		// appended to.
		OutputStream out = new FileOutputStream(file);
		try {
			Copy(in, out);
		} finally {
			// Both streams are closed here, including the input the caller passed in.
			in.close();
			out.close();
		}
	}

	private static void Copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
	}

	//读出文件文字，没有文件返回""
	public static String dealFile(String FilePath) {
		try {
			InputStream in = new FileInputStream(FilePath);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				Copy(in, out);
			} finally {
				in.close();
			}
			// The whole file is held in memory and decoded as UTF-8, whatever its real encoding.
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	//请桌面创建快捷方式
	public static void CreateShortcut(Context context, int NameId, int IconId, Class<?> cls) {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(NameId));
		// Asks the launcher not to add a second copy of the shortcut.
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, IconId));
		Intent open = new Intent(context, cls);
		// The MAIN action and LAUNCHER category make the shortcut open cls the way the app icon
		// does.
		open.setAction(Intent.ACTION_MAIN);
		open.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, open);
		context.sendBroadcast(shortcut);
	}
}
