package http;

/**
 * Result of a successful PUT of an object (see parsing.ResponseParser kind 9).
 */
public final class PutResult {
}
