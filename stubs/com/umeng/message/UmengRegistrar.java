/*
 * Stand-in for the push service SDK's registrar: the push service cannot run here, so the
 * registration id is made on this device, once per process.
 */
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class UmengRegistrar {
	private static String registrationId;

	public static synchronized String getRegistrationId(Context context) {
		if (registrationId == null) registrationId = UUID.randomUUID().toString().replace("-", "");
		return registrationId;
	}
}
