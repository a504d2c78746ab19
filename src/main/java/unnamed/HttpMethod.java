/*
 * Request method choice; POST is its only constant.
 */
package unnamed;

/**
 * 请求方式
 */
public enum HttpMethod {
	POST
}
