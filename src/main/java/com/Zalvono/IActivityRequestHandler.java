package com.Zalvono;

// you can add more methods you need
public interface IActivityRequestHandler {
	
	/**
	 * Called with true to ask for ads to be shown and false to hide them.
	 */
	public void showAds(boolean show);

}
