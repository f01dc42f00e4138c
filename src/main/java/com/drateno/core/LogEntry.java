/*
 * Plain record of one log call, holding the capture time in milliseconds, the level, tag, message
 * and an optional exception, all filled in by create.
 */
package com.drateno.core;

/**
 * Defines a log entry
 * 
 */
public class LogEntry {
	long timestamp;
	int level;
	String tag;
	String message;
	Exception throwable;

	public static final LogEntry create(String tag, int level, String message, Exception throwable) {
		LogEntry entry = new LogEntry();
		entry.timestamp = System.currentTimeMillis();
		entry.level = level;
		entry.tag = tag;
		entry.message = message;
		entry.throwable = throwable;
		return entry;
	}
}
