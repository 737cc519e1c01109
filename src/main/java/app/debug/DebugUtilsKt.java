package app.debug;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Iterator;

import strings.StringUtils;

public final class DebugUtilsKt {

	public static final String getTriggeredPlaceInfo(StackTraceElement element) {
		String tmp = element.getClassName();
		tmp = kotlin.text.b_2.z1(tmp, "com.calbeza.");
		tmp = StringUtils.replace(tmp, "component", "comp", false, 4);

		// Shortens "component" to "comp" and "orchestrator" to "orc", then appends the method name
		// and line number.
		return StringUtils.replace(tmp, "orchestrator", "orc", false, 4) + ' '
				+ element.getMethodName() + " at line: "
				+ element.getLineNumber();
	}

	public static final String getResourceNameAsStringById(Context context, int id) {
		String resourceName = null;
		try {
			resourceName = context.getResources().getResourceName(id);
		}catch (Resources.NotFoundException e) {
			// A missing id is logged, not thrown. resourceName stays null, so the fallback text is
			// returned.
			e.printStackTrace();
		}

		return resourceName == null ? "Resource Id Not Found" : ("Name for resource id is: " +
				resourceName);
	}

	public static final String bundle2string(Bundle bundle) {
		// A null bundle yields an empty string. An empty bundle yields "Bundle{ }Bundle".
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
