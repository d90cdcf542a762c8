/*
 * Holds a single mutable name and value pair supplied to a challenge.
 */
package challenge;

public final class ChallengeData {
    public String name;
    public String value;
}
