/*
 * Maps an sns type to a localized title.
 */
package com.drateno.sns.ui;

import android.content.Context;

import com.drateno.sdk.UIUtils;
import com.drateno.sdk.myenum.Yodo1SNSType;

public class SnsTitleUtils {
	/**
	 * get the sns title according to the snsType
	 */
	public static String getSnsTitle(Context context,String snsType, String defaultTitle) {
		// A null or unrecognized type returns defaultTitle unchanged; each of the two known types
		// replaces it with its own string resource.
		if (snsType == null) {
			return defaultTitle;
		} else if (snsType.equals(Yodo1SNSType.SNSTYPE_SINA.getSnsType())) {
			defaultTitle = context.getString(UIUtils.getResStringId(context,"drateno_string_sina_weibo"));
		} else if (snsType.equals(Yodo1SNSType.SNSTYPE_TENCENT.getSnsType())) {
			defaultTitle = context.getString(UIUtils.getResStringId(context,"drateno_string_tencent_weibo"));
		}
		return defaultTitle;
	}
}
