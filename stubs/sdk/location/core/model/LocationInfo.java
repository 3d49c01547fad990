// Stand-in for a Baidu Location model class (com.baidu.location, renamed here), not served: the copied sensor holder only keeps a reference to it.
package sdk.location.core.model;

/**
 * Empty, with no fields or methods.
 */
public class LocationInfo {
}
