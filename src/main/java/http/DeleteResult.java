package http;

/**
 * Result of a successful DELETE of an object (see parsing.ResponseParser kind 8).
 */
public final class DeleteResult {
}
