/*
 * Two power modes that callers pass to an ExecutorFactory when they request an executor.
 */
package app.executor;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
