package galbera;

import android.util.Log;

/**
 * This is a simple log class which can easily be turned between debug / release
 * mode
 */

public abstract class GalberaDebugLog {

	public static final String GALBERA_MODE = "galbera.debug.mode";
	/**
	 * Read once at class load. True only when the property equals "true" ignoring case, so setting
	 * it later has no effect.
	 */
	public static final boolean DEBUG_MODE = Boolean.valueOf(System
			.getProperty(GALBERA_MODE, Boolean.FALSE.toString()));

	/**
	 * Use this method to print the exception that was thrown
	 */
	public static void logException(Class className,
			Throwable throwable) {

		if (DEBUG_MODE) {
			if (DEBUG_MODE) {
				// A null exception message is printed as "null".
				Log.e(className.getSimpleName(),
						"****GALBERA DEBUGGING MESSAGE**** : "
								+ throwable.getMessage(), throwable);
			}
		}
	}

	/**
	 * 
	 * @param type
	 *            of log
	 */
	public static void log(int type, Class className, String msg) {

		if (DEBUG_MODE) {
			// Only types 0 to 3 are handled; any other type logs nothing.
			switch (type) {
				case 0:
					androidx.core.graphics.a_2.y(
							"****GALBERA DEBUGGING MESSAGE**** : ", msg,
							className.getSimpleName());
					break;
				// info logs
				case 1:
					Log.i(className.getSimpleName(),
							"****GALBERA DEBUGGING MESSAGE**** : " + msg);
					break;
				// warn logs
				case 2:
					Log.w(className.getSimpleName(),
							"****GALBERA DEBUGGING MESSAGE**** : " + msg);
					break; // error logs
				case 3:
					if (DEBUG_MODE) {
						Log.e(className.getSimpleName(),
								"****GALBERA DEBUGGING MESSAGE**** : " + msg);
					}
					break;
			}
		}
	}
}
