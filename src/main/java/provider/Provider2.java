/*
 * A minimal supplier contract: each call to get returns an object.
 */
package provider;

public interface Provider2 {
   Object get();
}
