/*
 * Hands each WebView download URL to whichever app can view it, through the context given at
 * construction.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

//网页里的下载交给系统
public class WebViewDownLoadListener implements DownloadListener {
	private Context context;

	public WebViewDownLoadListener(Context context) {
		this.context = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// Only the URL is used; the user agent, disposition, type and length are dropped.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
