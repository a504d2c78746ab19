/*
 * Thread that uploadFile starts once per crash file; run only calls Thread.run, which returns at
 * once without a Runnable.
 */
package unnamed;

class CrashUploadThread extends Thread {
	final CrashHandler handler;

	CrashUploadThread(CrashHandler handler) {
		super();
		this.handler = handler;
	}
	@Override
	public void run() {
		super.run();
	}
}
