/*
 * Defines the logging calls that LogUtil forwards to whatever implementation is installed.
 */
package com.talvatia.saas.order.client.util;

public interface LogWriter {
	void debug(String msg, Object obj);

	void debug(String msg);

	void info(String msg, Object obj);

	void info(String msg);

	void error(String msg, Object obj);

	void error(String msg);

	void error(Exception ex);
}
