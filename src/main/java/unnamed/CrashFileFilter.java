/*
 * Accepts only file names ending in .cr, the suffix saveCrashLog gives its files, so getCrashFiles
 * lists only crash reports.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class CrashFileFilter implements FilenameFilter {
		final CrashHandler handler;

		CrashFileFilter(CrashHandler handler) {
			this.handler = handler;
		}

		@Override
		public boolean accept(File dir, String filename) {
			return filename.endsWith(".cr");
		}
	}
