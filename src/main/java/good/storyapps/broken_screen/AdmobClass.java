/*
 * Ad listener that keeps the given context and overrides no callback, so default behaviour
 * applies.
 */
package good.storyapps.broken_screen;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdmobClass extends AdListener {

		@SuppressWarnings("unused")
		private Context mContext;
		
		public AdmobClass(Context context) {
			this.mContext = context;
			
		}

}
