/*
 * Declares Motion as an empty class with no members.
 */
package app.media.ui

class Motion
