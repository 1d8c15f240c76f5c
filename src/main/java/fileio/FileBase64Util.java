package fileio;

import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileBase64Util {

	/**
	 * encode file to base64
	 */
	public static String encode(File file) {
		String encodedString = null;
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
			//file to bytes
			byte[]   buffer = new byte[inputStream.available()];
			//to base64, only the bytes actually read
			encodedString = Base64.encodeToString(buffer, 0, inputStream.read(buffer), Base64.DEFAULT);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return encodedString;
	}

	/**
	 * save base64 to a file in external storage
	 */
	public static File saveBase64ToFile(String filePath, String picBase64Str) {
		//return File obj
		File ret = null;
		//stream
		ByteArrayInputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			//create File obj
			ret = new File(Environment.getExternalStorageDirectory(),filePath);
			if(!ret.exists()){
				ret.createNewFile();
			}

			//base64 to bytes
			byte[] b = Base64.decode(picBase64Str, Base64.DEFAULT);
			//bytes to stream
			inputStream = new ByteArrayInputStream(b);
			//buffer
			byte[] buffer = new byte[1024];
			//byte of read
			int len = 0;
			//new FileOutputStream
			outputStream = new FileOutputStream(ret);
			//loop read and write
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			//close fileOutputStream
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		//return
		return ret;
	}
}
