/*
 * Stand-in for the push service SDK's registration callback: the push service cannot run here.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
	void onRegistered(String registrationId);
}
