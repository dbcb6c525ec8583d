/*
 * Stand-in for the old ad SDK's AdView, an ad service that is not served: a plain empty View with
 * the one constructor the games call. It fetches and shows no ads.
 */
package com.admob.android.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
}
