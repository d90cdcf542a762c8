package bannerui;

/**
 * The banner-wide link settings: a colour for link texts that give none, and whether links are
 * underlined.
 */
public class LinkStyle {
    public Object textColor;
    public boolean showUnderline = true;
}
