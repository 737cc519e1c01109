/*
 * Static helpers that turn debug data into short log strings: a stack frame into a compact
 * location, a resource id into its name, and a Bundle into a key-value listing.
 */
package app.debug;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class DebugUtilsKt {

	public static final String getTriggeredPlaceInfo(StackTraceElement element) {
		String tmp = element.getClassName();
		tmp = StringsKt.removePrefix(tmp, "com.calbeza.");
		tmp = StringsKt.replace(tmp, "component", "comp", false);

		return StringsKt.replace(tmp, "orchestrator", "orc", false) + ' '
				+ element.getMethodName() + " at line: "
				+ element.getLineNumber();
	}

	public static final String getResourceNameAsStringById(Context context, int id) {
		String resourceName = null;
		try {
			resourceName = context.getResources().getResourceName(id);
		}catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		return resourceName == null ? "Resource Id Not Found" : ("Name for resource id is: " +
				resourceName);
	}

	public static final String bundle2string(Bundle bundle) {
		// Null yields an empty string, while an empty Bundle yields Bundle{ }Bundle.
		if (bundle == null) {
			return "";
		}
		StringBuilder buf = new StringBuilder("Bundle{");
		Iterator keyIterator = bundle.keySet().iterator();
		while (keyIterator.hasNext()) {
			String key = (String) keyIterator.next();
			buf.append(" " + key + " => " + bundle.get(key) + ";");
		}
		String result = buf.append(" }Bundle").toString();
		return result;
	}

}
