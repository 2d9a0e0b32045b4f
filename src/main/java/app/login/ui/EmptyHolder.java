/*
 * Declares a final class with no fields, methods or behavior.
 */
package app.login.ui;

public final class EmptyHolder {}
