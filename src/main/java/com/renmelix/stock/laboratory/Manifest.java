/*
 * Exposes one custom permission name, built on the application ID, as a constant.
 */
package com.renmelix.stock.laboratory;

final public class Manifest {
	public final static class permission {
		public final static String TT_PANGOLIN = "com.adriver.egxnsnew.mi.openadsdk.permission.TT_PANGOLIN";
	}
}
