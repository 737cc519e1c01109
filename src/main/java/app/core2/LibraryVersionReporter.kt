/*
 * Builds and keeps a list of version lines for named classes, reading each value by reflection
 * from the class's static fields. add loads the class and reads the package name, version name and
 * version code, each with fallbacks, then appends one formatted line. getLibraryVersions returns a
 * copy of the list. Both take the same lock, so adds and reads from different threads do not
 * interleave.
 */
package app.core2

import java.util.ArrayList

open class LibraryVersionReporter {
	private val libraryList: MutableList<String> = ArrayList()
	private val lock = Object()
	
	/**
	 * Reads the field through get on the class object, which works for static fields, and turns
	 * the Int into text; a missing field gives null.
	 */
	private fun getIntField(c: Class<*>?, field: String): String? {
		try {
			val r = c?.getDeclaredField(field)
			val nullableValue = r?.get(c)
			
			return (nullableValue as Int).toString()
		} catch (_: NoSuchFieldException) {
			// do nothing
		}
		
		return null
	}
	
	private fun getStringField(c: Class<*>?, field: String): String? {
		try {
			val r = c?.getDeclaredField(field)
			val nullableValue = r?.get(c)
			
			return nullableValue as String
		} catch (_: NoSuchFieldException) {
			// do nothing
		}

		return null
	}
	
	/**
	 * Each of the three values tries its preferred field first, then the standard field, then
	 * FIELD_ERROR, so a line is produced even when both fields are absent.
	 */
	private fun initVersion(className: String): String {
		val c = LibraryVersionReporter::class.java.classLoader?.loadClass(className)
		var libraryPackageName = getStringField(c, LIBRARY_PACKAGE_NAME_FIELD)
		
		if (libraryPackageName == null) {
			libraryPackageName = getStringField(c, APPLICATION_ID_FIELD) ?: FIELD_ERROR
		}
		
		var libraryVersionName = getStringField(c, BET365_VERSION_NAME_FIELD)
		
		if (libraryVersionName == null) {
			libraryVersionName = getStringField(c, VERSION_NAME_FIELD) ?: FIELD_ERROR
		}
		
		var libraryVersionCode = getIntField(c, BET365_VERSION_CODE_FIELD)
		
		if (libraryVersionCode == null) {
			libraryVersionCode = getIntField(c, VERSION_CODE_FIELD) ?: FIELD_ERROR
		}
		
		// For example, package "com.example.lib", version "1.2" and code 34 give "example.lib 1.2
		// (build 34)".
		return java.lang.String.format(
			VERSION_FORMAT,
			trimPackage(libraryPackageName),
			libraryVersionName,
			libraryVersionCode
		)
	}

	private fun trimPackage(libraryPackageName: String): String {
		// replace removes every match of the prefix pattern, not only a leading one.
		val re = Regex(PACKAGE_HEADER)
		return re.replace(libraryPackageName, "")
	}

	fun add(libraryName: String?) {
		synchronized(lock) {
			// Null or empty names are ignored, and a name added twice gives two lines.
			if (libraryName != null && libraryName.isNotEmpty()) {
				libraryList.add(initVersion(libraryName))
			}
		}
	}
	
	fun getLibraryVersions(): List<String> {
		synchronized(lock) {
			// Returns a copy, so callers cannot change the stored list and do not see later
			// additions.
			return ArrayList(this.libraryList)
		}
	}
	
	companion object {
		private const val PACKAGE_HEADER = "(com\\.bet365\\.|com\\.)"
		private const val LIBRARY_PACKAGE_NAME_FIELD = "LIBRARY_PACKAGE_NAME"
		private const val APPLICATION_ID_FIELD = "APPLICATION_ID"
		private const val BET365_VERSION_NAME_FIELD = "BET365_VERSION_NAME"
		private const val VERSION_NAME_FIELD = "VERSION_NAME"
		private const val BET365_VERSION_CODE_FIELD = "BET365_VERSION_CODE"
		private const val VERSION_CODE_FIELD = "VERSION_CODE"
		private const val VERSION_FORMAT = "%s %s (build %s)"
		private const val FIELD_ERROR = "NotFound!"
	}
}
