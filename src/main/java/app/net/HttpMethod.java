package app.net;

/**
 * HTTP request methods.
 */
public enum HttpMethod {

	/**
	 * The constant names match the HTTP verbs, so name() gives the verb text.
	 */
	GET,

	POST,

	PUT,

	DELETE;
}
