/*
 * Sends log calls to one LogWriter held in a static field. setLogWriter has to run first, because
 * every logging method calls the writer directly.
 */
package com.talvatia.saas.order.client.util;

public class LogUtil {
	private static LogWriter logWriter;

	public static void setLogWriter(LogWriter logWriter) {
		LogUtil.logWriter = logWriter;
	}

	public static void debug(String msg, Object obj) {
		logWriter.debug(msg, obj);
	}

	public static void info(String msg, Object obj) {
		logWriter.info(msg, obj);
	}

	public static void debug(String msg) {
		logWriter.debug(msg);
	}

	public static void info(String msg) {
		logWriter.info(msg);
	}

	public static void error(String msg, Object obj) {
		logWriter.error(msg, obj);
	}

	public static void error(String s) {
		logWriter.error(s);
	}

	public static void error(Exception ex) {
		logWriter.error(ex);
	}

}
