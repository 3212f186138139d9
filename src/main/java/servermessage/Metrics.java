/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package servermessage;

public class Metrics {}
