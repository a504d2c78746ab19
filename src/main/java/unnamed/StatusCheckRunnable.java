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
			parent.owner.animateDismiss();
		} else {
			parent.owner.resetViews();
		}
	}

}
