/*
 * Gathers static helpers used across the app: input and format checks, MD5 hex digests, a user
 * record kept through DatabaseManager, values in the "UserInfo" preferences file, one shared
 * progress dialog, and image decode, compress, rotate and save routines. Every preference accessor
 * opens the same "UserInfo" file, so keys such as "token", "new" and "is_used" share one namespace
 * and must stay distinct. The dialog and the cancelled flag are static state: showProgressDialog
 * replaces the dialog, CancelListener sets the flag on cancel, and dismissProgressDialog cancels
 * it. Image saving runs getExifRotation, decodeSampledBitmap, rotateBitmap and then
 * saveBitmapToSdcard.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.selmeria.associationorientation.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences the lint warning for the literal "/mnt/sdcard/pic/" path used by saveBitmapToSdcard.
 */
@SuppressLint("SdCardPath")
public class AppUtils {
	/**
	 * Holds the dialog from the latest showProgressDialog call; each call replaces it, so
	 * dismissProgressDialog only reaches the newest one.
	 */
	public static ProgressDialog progressDialog;
	/**
	 * Set to true by CancelListener whenever the progress dialog is cancelled, including through
	 * dismissProgressDialog; no code in this class sets it back to false.
	 */
	static boolean cancelled = false;
	/**
	 * 判断字符串是否为空
	 * @param text
	 * @return
	 */
	public static boolean isEmpty(String text) {
	    // True for null or zero length; whitespace-only text such as " " counts as non-empty.
	    return text == null || text.length() == 0 || text.equals("");
	}
	
	/**
	 * 检查是否有存储卡
	 * @return
	 */
	public static boolean isSdCardMounted() {
		// Only the MEDIA_MOUNTED state counts, so read-only media reports false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * md5加密
	 * @param string
	 * @return
	 */
	public static String md5(String string) {
	   // Stays null when hashing fails, including for a null input, whose getBytes() throws inside
	   // the try.
	   String result = null;
	   try {
		   // getBytes() uses the platform default charset; the 16-byte digest becomes a
		   // 32-character uppercase hex string.
		   result = bytesToHex(MessageDigest.getInstance("MD5").digest(string.getBytes()));
	   }
	   catch (Exception ex) {
		   ex.printStackTrace();
	   }
	   return result;
   }
	
	/**
	 * Appends two hex digits per byte in array order, so an n-byte array yields 2n characters.
	 */
	private static String bytesToHex(byte ary[]) {
		StringBuffer originalBuffer = new StringBuffer();
		for (byte b : ary) {
			originalBuffer.append(byteToHex(b));
		}

		return originalBuffer.toString();
	}

	private static String byteToHex(byte byte1) {
		// Java bytes are signed; adding 256 maps -128..-1 onto 128..255, e.g. byte -1 becomes 255
		// and prints "FF".
		int i = byte1;
		if (i < 0)
			i += 256;
		// Taking the high nibble from i / 16 and the low one from i % 16 keeps a leading zero,
		// e.g. 10 gives "0" and "a", uppercased to "0A".
		return (new StringBuilder(String.valueOf(Integer.toHexString(i / 16)))).append(Integer.toHexString(i % 16)).toString().toUpperCase();
	}
	
	/**
	 * 保存token
	 * @param context
	 * @param token
	 */
	public static void saveToken(Context context, String token) {
		// If encryption throws, nothing is written and the old token
		// stays.
		final SharedPreferences prefs = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		final SharedPreferences.Editor edit = prefs.edit();
		try {
			// The stored value is the form produced by AesCipherUtil.encrypt, so readers must go
			// through getToken, which decrypts it.
			edit.putString("token", AesCipherUtil.encrypt(context, token));
			// commit() writes synchronously and blocks the calling thread until the file is saved.
			edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * 获取token
	 * @param context
	 * @return
	 */
	public static String getToken(Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		String token = "";
		// An absent or empty stored value skips decryption and the method returns "".
		if (!"".equals(prefs.getString("token", ""))) {
			try {
				token = AesCipherUtil.decrypt(context, prefs.getString("token", ""));
			} catch (Exception e) {
				// A decryption failure is only logged, leaving the result as "".
				e.printStackTrace();
			} 
			
		}
		
		return token;
	}
	
	public static boolean createBannerTable(Context context) {
		// Each table helper opens its own DatabaseManager on the database named by
		// R.string.DATABASE_NAME and returns what the manager call reports.
		DatabaseManager manager = new DatabaseManager(context, context.getResources().getString(R.string.DATABASE_NAME));
		return manager.createTable("banner_table", "banner_title varchar(255)", "banner_url varchar(255)", "banner_img_url varchar(255)" );
	}
	
	public static boolean createHistoryTable(Context context) {
		DatabaseManager manager = new DatabaseManager(context, context.getResources().getString(R.string.DATABASE_NAME));
		// The table name comes from the R.string.HISTORY_RECORD resource rather than a literal.
		return manager.createTable(context.getResources().getString(R.string.HISTORY_RECORD), "_historyname varchar(255)" );
	}
	
	public static boolean createUserInfoTable(Context context) {
		DatabaseManager manager = new DatabaseManager(context, context.getResources().getString(R.string.DATABASE_NAME));
		// All nine columns are text; numeric values such as manager and totalTime are stored as
		// strings and parsed back in getUserInfo.
		return manager.createTable("userinfo", "manager varchar(10)", 
				"user_type varchar(10)", "nikcname varchar(255)", "user_id varchar(255)", 
				"totalTime varchar(10)", "imagepath varchar(255)", "password varchar(255)", "community_state varchar(10)",
				"username varchar(255)" );
	}
	
	public static boolean insertUserInfo(Context context, ContentValues values) {
		DatabaseManager manager = new DatabaseManager(context, context.getResources().getString(R.string.DATABASE_NAME));
		return manager.insert("userinfo", values);
	}
	
	public static UserProfile getUserInfo(Context context) {
		DatabaseManager manager = new DatabaseManager(context, context.getResources().getString(R.string.DATABASE_NAME));
		// Reads every row; with several rows the profile built from the last one is returned, and
		// an empty table gives null.
		Cursor cursor = manager.query("select * from userinfo", null);
		UserProfile profile = null;
		while (cursor.moveToNext()) {
			profile = new UserProfile();
			// Integer.parseInt throws NumberFormatException when the stored text is null or not an
			// integer.
			profile.setLevel(Integer.parseInt(cursor.getString(cursor.getColumnIndex("manager"))));
			profile.setNickname(cursor.getString(cursor.getColumnIndex("user_type")));
			profile.setRealName(cursor.getString(cursor.getColumnIndex("nikcname")));
			profile.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
			profile.setScore(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalTime"))));
			profile.setAvatarUrl(cursor.getString(cursor.getColumnIndex("imagepath")));
			// Columns map to setters exactly as written here, e.g. password into setToken and
			// username into setEmail, so renaming a column means changing both the schema and
			// these calls.
			profile.setToken(cursor.getString(cursor.getColumnIndex("password")));
			profile.setMobile(cursor.getString(cursor.getColumnIndex("community_state")));
			profile.setEmail(cursor.getString(cursor.getColumnIndex("username")));
			// This value comes from the "community_is_used" preference, not from the table.
			profile.setIsUsed(getCommunityIsUsed(context));
		}
		cursor.close();
		return profile;
	}
	
	public static boolean updateUserInfo(Context context, ContentValues values, String userId) {
		DatabaseManager manager = new DatabaseManager(context, context.getResources().getString(R.string.DATABASE_NAME));
		// Touches only rows whose user_id equals userId.
		return manager.update("userinfo", values, "user_id=?", new String[] {userId} );
	}
	
	public static boolean deleteUserInfo(Context context) {
		DatabaseManager manager = new DatabaseManager(context, context.getResources().getString(R.string.DATABASE_NAME));
		// Deletes row by row using each row's id column; the result reflects only the last delete,
		// so an empty table gives false.
		Cursor cursor = manager.query("select * from userinfo", null);
		boolean result = false;
		while (cursor.moveToNext()) {
			// 删除表中全部记录
			result = manager.delete("userinfo", "id=?", new String[] {cursor.getString(cursor.getColumnIndex("id"))});
		}
		cursor.close();
		return result;
	}	
	
	/**
	 * 将json数据转换成map
	 * @param jsonstr
	 * @return
	 */
	public static Map jsonToMap(String jsonstr) {
		Map testmap = null;
		try {
			// Only top-level keys are copied; nested objects and arrays stay as JSONObject and
			// JSONArray values, and JSON null arrives as JSONObject.NULL.
			JSONObject jsonobj = new JSONObject(jsonstr);
			Iterator<String> keys = jsonobj.keys();
			testmap = new HashMap();
			while (keys.hasNext()) {
				String key = keys.next();
				Object value = jsonobj.get(key);
				if (value == null) {
					value = "".trim();
				}
				testmap.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse error yields null rather than a partly filled map, so callers must check for
			// null.
			testmap = null;
		}
		return testmap;
	}

	/**
	 * 检测网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		boolean res = false;
		ConnectivityManager con = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (con != null) {
			// Scans every network the manager lists and returns true at the first one in the
			// CONNECTED state.
			NetworkInfo[] info = con.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						res = true;
						return res;
					}
				}
			}
		}
		return res;
	}
	
	/**
	 * 显示数据加载窗口
	 * 
	 * @param context
	 */
	public static void showProgressDialog(final Context context, String msg) {
		// A new dialog is built on every call and the static field now points at it, so an earlier
		// dialog still showing can no longer be closed through dismissProgressDialog.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(msg);
		// Outside touches are ignored, but the back key still cancels because the dialog stays
		// cancelable by default.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// CancelListener sets AppUtils.cancelled when this dialog is cancelled by the back key, by
		// the offline check below or by dismissProgressDialog.
		progressDialog.setOnCancelListener(new CancelListener());
		if(!progressDialog.isShowing()){
			progressDialog.show();
		}
		// With no connected network the dialog is shown and then cancelled at once, which also
		// trips the cancel listener.
		if (!isNetworkConnected(context)) {
			progressDialog.cancel();
		}
	}
	
	/**
	 * 把 mailto:/geo:/tel: 链接交给能处理的应用；没有这样的应用时提示
	 */
	public static void openLink(Context context, String url) {
		try {
			// Uri.parse does not check the scheme, so any URL string is handed to whichever
			// activity handles ACTION_VIEW for it.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// When no installed app handles the URI, a short toast is shown instead of the
			// exception reaching the caller.
			Toast.makeText(context, "没有可以打开此链接的应用", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 关闭数据加载窗口
	 */
	public static void dismissProgressDialog() {
		if (progressDialog != null) {
			// Uses cancel() rather than dismiss(), so the cancel listener runs and cancelled
			// becomes true even on a normal close; does nothing if no dialog was ever created.
			progressDialog.cancel();
		}
	}
	
	/**
     * 检测是否是第一次打开这个程序
     *
     * @param context
     * @return
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // Defaults to true while the "new" key has never been written, so setFirstLaunch(context,
        // false) is what marks later launches.
        return preferences.getBoolean("new", true);
    }

    /**
     * 设置程序第一次打开
     *
     * @param context
     * @param flag
     */
    public static void setFirstLaunch(Context context, boolean flag) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("new", flag);
        editor.commit();
    }

    /**
     * 获取启动页图片地址
     *
     * @param context
     * @return
     */
    public static String getStartupPicUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // The string getters here default to "" when the key is missing, so "" means the value was
        // never stored.
        return preferences.getString("startupPicUrl", "");
    }

    /**
     * 保存启动页图片地址
     *
     * @param context
     * @param startupPicUrl
     */
    public static void setStartupPicUrl(Context context, String startupPicUrl) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("startupPicUrl", startupPicUrl);
        editor.commit();
    }
    /**
     * 获取启动页图片点击地址
     *
     * @param context
     * @return
     */
    public static String getStartupUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return preferences.getString("startupUrl", "");
    }

    /**
     * 保存启动页图片点击地址
     *
     * @param context
     * @param startupUrl
     */
    public static void setStartupUrl(Context context, String startupUrl) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("startupUrl", startupUrl);
        editor.commit();
    }
    /**
     * 获取是否审核状态
     *
     * @param context
     * @return
     */
    public static String getIsExamine(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return preferences.getString("isExamine", "");
    }
    /**
     * 保存活动次数标识
     *
     * @param context
     * @param activityTimes
     */
    public static void setActivityTimes(Context context, String activityTimes) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("activityTimes", activityTimes);
        editor.commit();
    }
    /**
     * 获取活动次数标识
     *
     * @param context
     * @return
     */
    public static String getActivityTimes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return preferences.getString("activityTimes", "");
    }

    /**
     * 保存是否审核状态
     *
     * @param context
     * @param isExamine
     */
    public static void setIsExamine(Context context, String isExamine) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("isExamine", isExamine);
        editor.commit();
    }
    
    /**
     * 获取启动页图片是否不使用
     *
     * @param context
     * @return
     */
    public static String getIsUsed(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return preferences.getString("is_used", "");
    }

    /**
     * 保存启动页图片是否有效
     *
     * @param context
     * @param is_used
     */
    public static void setIsUsed(Context context, String is_used) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("is_used", is_used);
        editor.commit();
    }
    
    /**
     * 获取社团是否启用
     *
     * @param context
     * @return
     */
    public static String getCommunityIsUsed(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return preferences.getString("community_is_used", "");
    }

    /**
     * 保存社团是否启用
     *
     * @param context
     * @param is_used
     */
    public static void setCommunityIsUsed(Context context, String is_used) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("community_is_used", is_used);
        editor.commit();
    }
    
    /**
     * 保存下载ID
     *
     * @param context
     * @param downloadId
     */
    public static void setDownloadId(Context context, long downloadId) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putLong("downloadId", downloadId);
        editor.commit();
    }

    /**
     * 获取下载ID
     *
     * @param context
     * @return
     */
    public static long getDownloadId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // -1 means no download id has been saved yet.
        return preferences.getLong("downloadId", -1);
    }
   
    /**
     * 保存公告内容
     *
     * @param context
     * @param noticeContent
     */
    public static void setNoticeContent(Context context, String noticeContent) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("noticeContent", noticeContent);
        editor.commit();
    }

    /**
     * 获取公告内容
     *
     * @param context
     * @return
     */
    public static String getNoticeContent(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return preferences.getString("noticeContent", "");
    }
    /**
     * 保存活动id
     *
     * @param context
     * @param activityId
     */
    public static void setActivityId(Context context, String activityId) {
    	SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    	Editor editor = preferences.edit();
    	editor.putString("activity_id", activityId);
    	editor.commit();
    }
    public static String getActivityId(Context context) {
    	SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    	return preferences.getString("activity_id", "");
    }

	/**
	 * Always renders at 200 by 200 pixels whatever the drawable's own size, so non-square
	 * drawables are stretched.
	 */
	public static byte[] drawableToBytes(Drawable drawable) {
		int width = 200;
		int height = 200;

		Bitmap bitmap = null;
		// Anything not fully opaque gets ARGB_8888 to keep alpha; opaque drawables use RGB_565,
		// which takes 2 bytes per pixel instead of 4.
		if (drawable.getOpacity() != PixelFormat.OPAQUE) {
			bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		} else {
			bitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
		}
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		
		return baos.toByteArray();
	}
	
	/**
	 * 将Drawable按其原有尺寸绘制为位图
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Drawables without an intrinsic size report -1 and createBitmap rejects sizes below 1, so
		// each side is clamped to at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
				Math.max(drawable.getIntrinsicHeight(), 1), Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 将位图压缩后保存到文件
	 */
	public static void saveBitmap(Bitmap bitmap, File file) {
		// The bytes come from compressBitmap, so the file holds JPEG data whatever its name says.
		saveBytesToFile(compressBitmap(bitmap), file);
	}

	/**
	 * 压缩图片至700K
	 * @param bitmap
	 * @return
	 */
	public static byte[] compressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		// The first pass is at full quality; if it already fits, the loop below never runs.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// 如果bitmap大于700k将图片压缩
		while (baos.toByteArray().length / 1024 > 700) {
			baos.reset();
			// The first loop pass repeats quality 100 before options drops, so the sequence is
			// 100, 100, 90, 80 and so on; after quality 0 the next value would be -10, which
			// Bitmap.compress rejects with an exception.
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());
		BitmapFactory.decodeStream(isBm, null, null);
		return baos.toByteArray();
	}
	
	/**
	 * 将字节数组保存到文件
	 * @param bytes
	 * @param file
	 */
	public static void saveBytesToFile(byte[] bytes, File file) {
		// Arrays shorter than 3 bytes and an empty path are skipped silently, and write errors are
		// printed rather than thrown, so the caller cannot tell whether the file was written.
		if (bytes.length >= 3 && !file.getAbsolutePath().equals("")) {
			try {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(bytes, 0, bytes.length);
				fos.close();
				System.out.println("Make Picture success,Please find image in " + file.getAbsolutePath());
			} catch (Exception ex) {
				System.out.println("Exception: " + ex);
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * 根据资源id获取位图
	 * @param context
	 * @param resourceId
	 * @return
	 */
	public static Bitmap loadBitmapFromResource(Context context, int resourceId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes the raw resource at full size in ARGB_8888, with no sampling.
		options.inPreferredConfig = Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;

		return BitmapFactory.decodeStream(context.getResources().openRawResource(resourceId), null, options);
	}
	
	public static boolean isInvalidAccount(String str) {
		// Returns false only for ASCII letter-and-digit strings that contain both kinds, e.g.
		// "ab12" passes while "1234", "abcd", "ab_1" and "" are invalid; null throws
		// NullPointerException.
		return !str.matches("^[a-z0-9A-Z]+$") || str.matches("^\\d+$") || str.matches("^[a-zA-Z]+$");
	}
	
	/**
	 * 保存图片到sdcard
	 * 
	 * @param imgPath
	 * @param maxWidth
	 * @param maxHeight
	 * @param filename
	 * @return
	 */
	public static String saveCompressedImage(String imgPath, float maxWidth, float maxHeight, String filename) {
		// 通过路径获取图片的角度，如果不是0，表示这张位图需要旋转之后使用
		int angle = getExifRotation(imgPath);
		// 获取经过压缩后的位图
		Bitmap newBitmap = decodeSampledBitmap(imgPath, maxWidth, maxHeight);
		// 获取经过旋转后的位图
		Bitmap tmp = rotateBitmap(angle, newBitmap);
		// EXIF orientation is read from the original file because the decoded bitmap carries no
		// EXIF data; the result is the saved path, or null when writing throws.
		try {
			return saveBitmapToSdcard(tmp, filename);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	//按采样率缩小图片
	   public static Bitmap decodeSampledBitmap(String pathName,
	                         float reqWidth, float reqHeight) {
	              final BitmapFactory.Options options = new BitmapFactory.Options();
	              // The first decode fills only outWidth and outHeight and allocates no pixels.
	              options.inJustDecodeBounds = true;
	              options.inPreferredConfig = Config.RGB_565;
	              BitmapFactory.decodeFile(pathName, options);
	              // Calculate inSampleSize
	              options.inJustDecodeBounds = false;
	        	  // sizeH holds the width and sizeW the height.
	        	  int sizeH = options.outWidth;
		          int sizeW = options.outHeight;
		          int scale = 1;
		          // Landscape images are scaled by width against reqWidth and portrait ones by
		          // height against reqHeight; square images and ones already within bounds keep
		          // scale 1.
		          if(sizeH>sizeW&&sizeH>reqWidth){
		        	  // Example: a 4000 by 3000 file with reqWidth 800 gives scale 5; the decoder
		        	  // rounds inSampleSize down to a power of two, so it uses 4 and returns 1000
		        	  // by 750.
		        	  scale=(int)(options.outWidth  / reqWidth);
		          } else if(sizeH<sizeW&&sizeW>reqHeight){
		        	  scale=(int)(options.outHeight  / reqHeight);
		          }
	              // Keeps inSampleSize at 1 or more.
	              options.inSampleSize = scale > 0 ? scale : 1;
		
	              // Decode bitmap with inSampleSize set
	              return BitmapFactory.decodeFile(pathName, options);
	          }
	public static String saveBitmapToSdcard(Bitmap bitmap, String filename) throws IOException {
		// Writes under a fixed external-storage path, and any existing entry with this name, even
		// a directory tree, is deleted first.
		String dirPath = "/mnt/sdcard/pic/";
		File pic = new File(dirPath + filename);
		if (pic.exists()){
			deleteRecursively(pic);
		}
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		pic.createNewFile();
		FileOutputStream fos = new FileOutputStream(pic);
		// PNG ignores the quality value 90, so this file is lossless and can be much larger than
		// the JPEG bytes from compressBitmap.
		bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
		fos.flush();
		fos.close();
		// The caller's bitmap is recycled here, so it must not be drawn or reused after this
		// returns.
		bitmap.recycle();
		System.gc();
		return pic.getPath();
	}
	
	/**
	 * Deletes children depth-first and stops at the first failure, returning false with the rest
	 * left in place; a plain file goes straight to delete().
	 */
	private static boolean deleteRecursively(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir,children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}
	/**
	 * @function: 对图片进行旋转
	 * @param angle 旋转多少度
	 * @param bitmap 需要旋转的图片
	 * @return 返回旋转完成之后的图片
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		// createBitmap below recomputes the bounds of the rotated image, so 90 and 270 degrees
		// swap width and height, e.g. 1000 by 750 becomes 750 by 1000.
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		// 创建旋转后的新的位图
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * @function: 获取图片的角度
	 * @param path 图片的绝对路径
	 * @return 返回图片的角度
	 */

	public static int getExifRotation(String path) {
		try {
		ExifInterface exif = new ExifInterface(path);
		// 读取图片中相机方向信息
		int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
		int degree = 0;
		// Only the three pure rotations map to degrees; mirrored and transposed orientations also
		// fall through to 0.
		switch (ori) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			degree = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			degree = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			degree = 270;
			break;
		}
		return degree;
		} catch (IOException e) {
			// An unreadable file yields 0, so the image is saved unrotated.
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 是否为有效的Xml字符
	 * @param character 需要判断的字符
	 * @return
	 */
	public static boolean isValidXmlChar(char character) {
		// A Java char tops out at 0xFFFF, so the last range cannot match a single char, and the
		// surrogate halves 0xD800 to 0xDFFF that encode supplementary characters are rejected.
		return character == 0x9
				|| character == 0xA
				|| character == 0xD
				|| ((character >= 0x20) && (character <= 0xD7FF))
				|| ((character >= 0xE000) && (character <= 0xFFFD))
				|| ((character >= 0x10000) && (character <= 0x10FFFF));
	}
	
	/**
	 * 是否是0到999之间的合法数字
	 * @param ticketNum
	 * @return
	 */
	public static boolean isSmallInteger(CharSequence ticketNum) {
		// Accepts 0 or 1 to 999 without leading zeros: "0" and "999" match, "007" and "1000" do
		// not; the pattern is compiled on every call.
		String patten = "^(0|([1-9]\\d{0,2}))$";
		return Pattern.compile(patten).matcher(ticketNum).matches();
	}
	
	/**
	 * 是否是有效的手机号
	 * @param phoneNumber
	 * @return
	 */
	public static boolean isPhoneNumber(CharSequence phoneNumber) {
		// Eleven digits starting with 13, 15, 17 or 18; in 15[^4,\\D] the class excludes 4, the
		// comma and every non-digit, so "15412345678" fails and "15012345678" matches.
		Pattern pattern = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
		return pattern.matcher(phoneNumber).matches();
	}
	
	public static String formatDateTime(String dateTime) {
		// Turns dashes into slashes and drops everything from the second colon on, so "a-b-c
		// 10:30:45" gives "a/b/c 10:30"; text without a colon throws
		// ArrayIndexOutOfBoundsException.
		String format_center = dateTime.replace("-", "/");
		String[] format = format_center.split(":");

		return format[0] + ":" + format[1];
	}
}
