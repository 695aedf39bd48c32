/*
 * Reads the device clipboard and hands one text item to a caller-supplied callback: either the top
 * item, or the first item whose whole text matches a configured regex. Callers set the context,
 * regex and callback through configure or one of the two listen methods, then call readClipboard.
 * On API 29 or later, when the clipboard gives no clip, a ClipRetryTask polls again on a
 * main-looper Handler. That task then delivers the match, or null, through the same callback
 * instead of readClipboard.
 */
package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class ClipboardHelper {

	// 第一次等待时间 (ms)
	private static final int INITIAL_DELAY_MS = 20;

	// 重试等待时间 (ms)
	private static final int RETRY_DELAY_MS  = 20;

	// 最大重试次数
	private static final int MAX_RETRIES    = 3;

	private Context       context;
	private String        clipRegex;
	public Handler  handler;

	public interface ClipCallback{
		void onTextReceived(String text);
	}
	public ClipCallback callback;

	public ClipRetryTask retryTask;

	/**
	 * check clipdata,if exists ,notify;if not ,delay for checking again.
	 */
	public class ClipRetryTask implements Runnable {
		private Context       context;
		// 匹配码的正则表达式
		private String  regex;
		private ClipCallback callback;
		/**
		 * Counts empty reads. The task reads at its first run, again 40 ms later and again 60 ms
		 * after that, and reports null on the third empty read, since the delay is 20 + attempts *
		 * 20.
		 */
		private int           attempts = 0;
		private Handler handler;

		/**
		 * Regex, handler and callback are captured here, so a later configure call does not change
		 * a task already posted.
		 */
		public ClipRetryTask(Context context, String regex, Handler handler, ClipCallback callback) {
			this.handler = handler;
			this.context = context;
			this.callback = callback;
			this.regex = regex;
		}

		@Override
		public void run() {
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData primaryClipData = null;

			if (clipboard != null) {
				primaryClipData = clipboard.getPrimaryClip();
			}

			if (primaryClipData != null) {
				// A clip that is present ends the polling even when no item matches; the callback
				// then gets the search's null rather than another retry.
				String matchedText = extractMatchingText(ClipboardHelper.this, regex, primaryClipData);
				callback.onTextReceived(matchedText);
			} else {
				attempts++;
				if (attempts < MAX_RETRIES) {
					int delay = INITIAL_DELAY_MS + attempts * RETRY_DELAY_MS;
					handler.postDelayed(this, delay);
				} else {
					callback.onTextReceived(null);
				}
			}
		}
	}

	public ClipboardHelper() {

	}

	public static String extractMatchingText(ClipboardHelper instance,String regex, ClipData primaryClipData) {
		return instance.findMatchingText(regex, primaryClipData);
	}

	/**
	 * FIND A STRING that matches regex
	 */
	private String findMatchingText(String regex, ClipData primaryClipData) {
		// Returns null for a missing or empty clip. With an empty regex, the top item's text is
		// returned when it is non-empty. Otherwise the loop runs with the empty pattern, which
		// matches only empty text, and because empty items are skipped the result is null.
		if (primaryClipData != null && primaryClipData.getItemCount() > 0) {
			if (regex == null || TextUtils.isEmpty(regex)) { // 如果regex为空，那么直接返回最顶上的剪贴板内容
				CharSequence text = primaryClipData.getItemAt(0).getText();
				if (!TextUtils.isEmpty(text)) {
					return text.toString();
				}
			}

			for (int i = 0; i < primaryClipData.getItemCount(); i++) {
				CharSequence text = primaryClipData.getItemAt(i).getText();
				if (!TextUtils.isEmpty(text)) {
					Pattern pattern = Pattern.compile(regex);
					if (pattern.matcher(text).matches()) {
						return text.toString();
					}
				}
			}
		}
		return null;
	}


	/**
	 * Does one immediate read and reports through the callback, so configure must come first. A
	 * null context makes getSystemService throw, and the catch below turns that into a null
	 * result.
	 */
	public void readClipboard() {
		String matchedText = null;
		try {
			if (Build.VERSION.SDK_INT >= 11) {
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData          primaryClipData = null;

				if (clipboard != null) {
					primaryClipData = clipboard.getPrimaryClip();
				}

				// check whether clipdata is null ,if not return it directly,if null (Android 10+), check again after a few milliseconds
				if (primaryClipData == null && Build.VERSION.SDK_INT >= 29) {
					if (handler == null) {
						handler = new Handler(context.getMainLooper());
					}
					// Only the latest task is kept in retryTask, so cancelRetry can remove only
					// that one from the shared handler.
					retryTask = new ClipRetryTask(context, clipRegex, handler,callback);
					handler.postDelayed(retryTask, INITIAL_DELAY_MS);

					// 重试任务会回调结果，这里直接返回
					return;
				}

				matchedText = findMatchingText(clipRegex, primaryClipData);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		if (callback != null) {
			callback.onTextReceived(matchedText);
		}
	}

	public void listenForAnyText(Context context, ClipCallback callback){
		configure(context,"", callback);
	}
	public void cancelRetry() {
		if (handler != null && retryTask != null) {
			handler.removeCallbacks(retryTask);
		}
	}

	public void configure(Context context, String code, ClipCallback callback) {
		this.context = context;
		this.clipRegex = code;
		this.callback = callback;
	}

	/**
	 * regex of 8-character
	 */
	public void listenForCode(Context context, ClipCallback clipCallback) {
		// Matches exactly eight letters or digits that are not all digits. "AB12CD34" passes,
		// "12345678" is rejected by the lookahead, and nine characters fail the length.
		ClipboardHelper.this.configure(context, "(?!^[0-9]*$)^[0-9A-Za-z]{8}$", clipCallback);
	}
}
