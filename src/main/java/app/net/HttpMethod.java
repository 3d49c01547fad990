/*
 * Lists the six HTTP request methods that callers can choose from.
 */
package app.net;

public enum HttpMethod {
    DELETE,
    GET,
    HEAD,
    POST,
    PUT,
    OPTIONS
}
