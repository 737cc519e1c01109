package app.debug;

public final class AppWhitelister {

	public static final AppWhitelister INSTANCE = new AppWhitelister();

	private AppWhitelister() {}

	/**************************************
	 * Whitelist this App's process id in logcat
	 **************************************/
	public final void whitelistApp() {
		try {
			// waitFor blocks until logcat exits. Any failure, including interruption, is rethrown
			// unchecked rather than swallowed.
			Runtime.getRuntime().exec(new String[] {"logcat", "-P", String.valueOf(android.os.Process.myPid())}).waitFor();
		}catch (Throwable ex) {
			// sneakyThrow never returns. The throw only satisfies Java's reachability rules.
			throw sneakyThrow(ex);
		}
	}

	// Rethrows any exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
