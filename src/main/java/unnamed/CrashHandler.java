/*
 * Replaces the default uncaught-exception handler once init has run. On a crash it gathers the
 * package version and every Build field into the shared deviceInfo Properties, then adds the stack
 * trace and stores it all as crash-<millis>.cr in the app's private files directory. It then lists
 * every .cr file there, including ones left by earlier crashes, and starts one CrashUploadThread
 * per file. Finally it passes the crash to the handler that was installed before. deviceInfo is
 * never cleared, so values accumulate across calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误报告.  
 */  
public class CrashHandler implements Thread.UncaughtExceptionHandler {  

	/** Singleton*/
    private static CrashHandler instance;
	/** System Default UncaughtExceptionHandler*/
    private Thread.UncaughtExceptionHandler defaultHandler;
	/** context for init*/
    private Context context;

	/** For collect device info*/
    private Properties deviceInfo = new Properties();

    /**
     * Set to the number of .cr files found on the last upload pass.
     */
    int realSendCount = 0;

    private CrashHandler() {
    }

    /**
     * Creates the one instance on first call and returns it afterwards.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Must run before any crash, because handleException and uploadCrashFiles read context, and
     * collectDeviceInfo calls methods on it.
     */
    public void init(Context context) {
        this.context = context;
        // A second init keeps the handler found first, so the crash is never handed back to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

	/**
	 * Callback for uncaught exception
	 * @param thread
	 * @param ex
	 */
	@Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException always returns true, so every uncaught exception goes to
        // uploadCrashFiles; the previous handler then ends the process as before.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
            Log.e("CrashHandler", "Error : ", ex);
        } else {
            uploadCrashFiles(context);
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }

	/**
     * 自定义错误处理,收集错误信息
     * @param ex
     */
    private boolean handleException(Throwable ex) {
        // A null throwable writes no log but still returns true, so the caller still runs the
        // upload pass.
        if (ex == null) {
          return true;
        }
        ex.getLocalizedMessage();
        collectDeviceInfo(context);
       
		//save log in file
        saveCrashLog(ex);

        return true;
    }
    
    private void uploadCrashFiles(Context context) {
	    // The newly written crash file is already on disk, so it appears in this list alongside
	    // older ones.
	    String[] filelist = getCrashFiles(context);
		if(filelist != null && filelist.length > 0){
			//SORT LIKE FILE NAME
			TreeSet sortedFiles = new TreeSet();
			// TreeSet orders the names as strings, so crash-999.cr sorts after crash-1000.cr; the
			// order follows time only while timestamps have the same digit count.
			sortedFiles.addAll(Arrays.asList(filelist));
			realSendCount = filelist.length;
			//iterator
			Iterator iter = sortedFiles.iterator();
			File f;
			while(iter.hasNext()){
				f = new File(context.getFilesDir(), (String)iter.next());
				uploadFile(f, context);
			}
		}
	}

	/**
	 * Starts one CrashUploadThread per file; neither f nor context is passed to it.
	 */
	private void uploadFile(File f, Context context) {
		new CrashUploadThread(this).start();

	}

	/**
     * 获取CrashFiles列表
     * @param ctx
     * @return
     */
    private String[] getCrashFiles(Context ctx){
    	File filesDir = ctx.getFilesDir();
    	FilenameFilter filter = new CrashFileFilter(this);
    	// File.list returns null when the directory cannot be read, which uploadCrashFiles checks
    	// for.
    	return filesDir.list(filter);
    }

    /**
     * 保存错误信息到文件中
     * @param ex
     * @return
     */
    private String saveCrashLog(Throwable ex) {
    	
        StringWriter stackTrace = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stackTrace);
        
        // printStackTrace already prints the Caused by chain; the loop below then appends each
        // cause's full trace again.
        ex.printStackTrace(printWriter);
        
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = stackTrace.toString();
        printWriter.close();
        
        // Stored in the same Properties as the device fields so one store call writes both; the
        // previous STACK_TRACE is replaced.
        deviceInfo.put("STACK_TRACE", result);
		String fileName = null;
        try {
            // The name has millisecond resolution; two crashes in the same millisecond share a
            // name, and openFileOutput with MODE_PRIVATE overwrites the earlier file.
            fileName = "crash-" + System.currentTimeMillis() + ".cr";
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            deviceInfo.store(fos, "");
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Any write failure yields null; handleException ignores the returned name.
            fileName = null;
        }
        return fileName;
    }
    
    /**
     * 收集设备参数信息
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
    	try {
			PackageManager pm = ctx.getPackageManager();
			// Version keys are added only when the package is found; NameNotFoundException is
			// swallowed.
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				deviceInfo.put("versionName", pi.versionName == null ? "not set" : pi.versionName);
				deviceInfo.put("versionCode", String.valueOf(pi.versionCode));
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
    	// Build's static fields are read with get(null). Instance fields and null values throw,
    	// and those fields are skipped by the empty catch.
    	Field[] fields = Build.class.getDeclaredFields();
    	for(Field field : fields) {
    		try {
    			field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {
			}
    	}
    }
    
}
