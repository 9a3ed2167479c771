/*
 * Exception subclass without message or cause, recognised only by its type.
 */
package nl.briberel.utilities.errors

class GenericError : Exception()
