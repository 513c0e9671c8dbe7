package com.adjust.sdk;

/** Stand-in for Adjust's log level (the Adjust SDK is not served here). */
public enum LogLevel {
    /**
     * The Adjust SDK also defines DEBUG, INFO, WARN, ERROR, ASSERT and SUPPRESS.
     */
    VERBOSE
}
