/*
 * Stand-in for the push service SDK's agent: the push service cannot run here, so enabling it
 * registers this device at once under the local id that UmengRegistrar hands out.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static PushAgent instance;
	private final Context context;

	private PushAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) instance = new PushAgent(context);
		return instance;
	}

	public void enable(IUmengRegisterCallback callback) {
		callback.onRegistered(UmengRegistrar.getRegistrationId(context));
	}
}
