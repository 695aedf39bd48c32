/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64. The caller supplies the key, while getKey builds the IV from a hex string resource.
 * Both directions throw for keys shorter than eight characters and return null for null data. They
 * return the input unchanged when any cipher step fails.
 */
package app.clipboard;

import android.util.Base64;

import com.dorviria.bestwin.R;
import com.dorviria.bestwin.appbase.UDApp;

import java.security.Key;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
	private static final String ALGORITHM = "DES";
	private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

	private static final String CHARSET = "utf-8";

	// 将资源中的十六进制字符串解码，用作 IV
	public static String getKey() {
		String result = new String();
		char[] bs = UDApp.instance.getString(R.string.fsds_code_Key).toCharArray();
		// Each pair of hex digits becomes one char, so "41" becomes char 65. An odd-length string
		// makes bs[i+1] run past the end and throw.
		for (int i = 0; i < bs.length; i = i + 2) {
			result += (char)Integer.parseInt(""+bs[i] + bs[i+1],16);
		}
		return result;
	}

	public static String decrypt(String key, String data) {
		if (key == null || key.length() < 8) {
			throw new RuntimeException("encrdesypt error，key Cannot be less than 8 bits");
		}
		if (data == null)
			return null;
		try {
			Key secretKey = buildKey(key);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			// DES in CBC mode needs an 8-byte IV, so the decoded string must encode to exactly
			// eight UTF-8 bytes. Otherwise init throws and the catch returns the data unchanged.
			IvParameterSpec iv = new javax.crypto.spec.IvParameterSpec(getKey().getBytes(CHARSET));
			cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
			return new String(cipher.doFinal(Base64.decode(data.getBytes(CHARSET), Base64.DEFAULT)), CHARSET);
		} catch (Exception e) {
			e.printStackTrace();
			return data;
		}
	}


	// 加密
	public static String encrypt(String key,String data) {
		if (key == null || key.length() < 8)
			throw new RuntimeException("encrdesypt error，key Cannot be less than 8 bits.");
		if (data == null)
			return null;
		try {
			Key secretKey = buildKey(key);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			IvParameterSpec iv = new javax.crypto.spec.IvParameterSpec(getKey().getBytes(CHARSET));
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
			byte[] bytes = cipher.doFinal(data.getBytes(CHARSET));
			// Base64.DEFAULT wraps lines with newlines; stripping them gives a single-line string
			// that Base64.decode in decrypt still accepts.
			return removeWhitespace(new String(Base64.encode(bytes, Base64.DEFAULT)));
		} catch (Exception e) {
			e.printStackTrace();
			return data;
		}
	}
	private static String removeWhitespace(String str) {
		String result = "";
		if (str != null) {
			Pattern p = Pattern.compile("\t|\r|\n|\\s*");
			Matcher m = p.matcher(str);
			result = m.replaceAll("");
		}
		return result;
	}
	private static Key buildKey(String key) throws Exception {
		// DESKeySpec uses only the first eight UTF-8 bytes, so keys sharing those bytes yield the
		// same DES key.
		DESKeySpec keySpec = new DESKeySpec(key.getBytes(CHARSET));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		return keyFactory.generateSecret(keySpec);
	}

}
