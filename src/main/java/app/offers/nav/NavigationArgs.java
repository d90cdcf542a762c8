/*
 * Plain mutable holder of four strings and one flag, with no behavior.
 */
package app.offers.nav;

public final class NavigationArgs {

    public String headerText;
    public String cookieDomain;
    public String secondaryText;
    public String tertiaryText;
    public boolean enabled;

}
