/*
 * One shared instance stores the id, and push requests only log it.
 */
package com.kuguo.ad;

import android.content.Context;
import android.util.Log;

/** Stand-in for the KuGuo ad SDK, which cannot be had: it keeps the id and logs, serving no ads. */
public class PushAdsManager
{
	private static final PushAdsManager m_instance = new PushAdsManager();
	private String m_cooid;

	public static PushAdsManager getInstance()
	{
		return m_instance;
	}

	public void setCooId(Context context, String cooid)
	{
		m_cooid = cooid;
	}

	public void receivePushMessage(Context context, boolean receive)
	{
		Log.i("PushAdsManager", "push ads asked for: " + receive + ", id " + m_cooid);
	}
}
