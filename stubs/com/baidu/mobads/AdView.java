// 替身：广告服务的广告位（空白View），只有本程序调用的成员，不取也不显示广告。
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	/**
	 * The ad place id is ignored here, whereas Baidu's real AdView requests ads for that
	 * placement.
	 */
	public AdView(Context context, String adPlaceId) {
		super(context);
	}

	public void setListener(AdViewListener listener) {
	}

	public void destroy() {
	}
}
