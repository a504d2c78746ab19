/*
 * Finishes the owner dialog of HideViewAnimationListener, calling cancelNow when its cancelling
 * flag is set and dismissNow otherwise.
 */
package unnamed;

class StatusCheckRunnable implements Runnable
{

	final HideViewAnimationListener parent;

	StatusCheckRunnable(HideViewAnimationListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		if (parent.owner.cancelling) {
			StatusDialog.cancelNow(parent.owner);
		} else {
			StatusDialog.dismissNow(parent.owner);
		}
	}

}
