/*
 * Exception subclass without message or cause, told apart from others by type.
 */
package nl.briberel.utilities.errors

class NetworkError : Exception()
