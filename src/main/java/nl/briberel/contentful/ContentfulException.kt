/*
 * An exception type that carries no message and no cause.
 */
package nl.briberel.contentful

class ContentfulException : Exception()
