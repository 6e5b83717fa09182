/*
 * Forwards java.util.logging records to RemoteLogging as LogEntry objects. Each record's level is
 * mapped onto a LogEntry level, and its text is taken from the thrown exception when there is one.
 * SportlinkApplication attaches this handler to the app's package root logger, so records from
 * loggers named under it arrive in publish.
 */
package com.priverix.sportlinked.util;

import android.util.Log;

import com.priverix.sportlinked.analytics.LogEntry;
import com.priverix.sportlinked.analytics.RemoteLogging;

import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

public class RemoteLoggingHandler extends Handler {

	@Override
	public void close() {
		// noop
    }

	@Override
	public void flush() {
		// noop
    }

	@Override
	public Formatter getFormatter() {
		return new SimpleFormatter();
    }

	@Override
    public void publish(LogRecord record) {
		// Applies this handler's own level and filter, so rejected records are dropped before any
		// entry is built.
		if (!super.isLoggable(record)) {
			return;
        }
		try {
			LogEntry logEntry = new LogEntry(LogEntry.LogType.LOG, LogEntry.LogLevel.DEBUG, null, null, null, null, record.getSourceMethodName(), record.getSourceClassName());
			Level level = record.getLevel();
			if (Level.INFO.equals(level)) {
				logEntry.level = LogEntry.LogLevel.INFO;
			}
			else if (Level.WARNING.equals(level)) {
				logEntry.level = LogEntry.LogLevel.INFO;
			}
			else if (Level.SEVERE.equals(level)) {
				logEntry.level = LogEntry.LogLevel.ERROR;
			}
			else {
				// FINE, CONFIG, FINER and the other remaining levels fall back to DEBUG.
				logEntry.level = LogEntry.LogLevel.DEBUG;
			}

			// When an exception is attached, its message replaces the record's message; the record
			// text is then not sent.
			Throwable thrown = record.getThrown();
			if (thrown != null) {
				logEntry.errorDescription = thrown.getMessage();
			} else {
				logEntry.errorDescription = record.getMessage();
			}

			RemoteLogging.log(logEntry);
		}
		catch (RuntimeException e) {
			// A RuntimeException while building or sending the entry goes to logcat instead of
			// back to the code that logged.
			Log.e(RemoteLoggingHandler.class.getSimpleName(), "Error logging message.", e);
		}
	}
}
