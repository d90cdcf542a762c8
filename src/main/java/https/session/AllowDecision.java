/*
 * Shared instance whose only behavior is printing as "Allow".
 */
package https.session;

public final class AllowDecision {
    public static final AllowDecision INSTANCE = new AllowDecision();

    @Override
    public String toString() {
        return "Allow";
    }
}
