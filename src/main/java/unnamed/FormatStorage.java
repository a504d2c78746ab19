/*
 * Removes saved files under the formats directory on external storage. It deletes one named file
 * or the whole directory tree. formatsDir is computed once, when the class loads.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class FormatStorage {

	public static String formatsDir = Environment.getExternalStorageDirectory() + "/formats/";

	public static void deleteFormat(String formatFile) {
		File formatF = null;
		formatF = new File(formatsDir + formatFile);
		// Only a regular file is deleted; a missing name or a directory is left alone.
		if (!formatF.isFile()) {
		} else {
			formatF.delete();
		}
		formatF.exists();
	}

	public static void clearFormats() {
		deleteDir(new File(formatsDir));
	}

	// deletes the directory together with its files and subdirectories
	private static void deleteDir(File dir) {
		if (dir == null || !dir.exists() || !dir.isDirectory()) {
			return;
		}
		// Files go first and subdirectories recurse, because File.delete removes a directory only
		// when it is empty.
		for (File file : dir.listFiles()) {
			if (file.isFile())
				file.delete();
			else if (file.isDirectory())
				deleteDir(file);
		}
		// Succeeds only if every entry above was removed; the boolean results are ignored.
		dir.delete();
	}
}
