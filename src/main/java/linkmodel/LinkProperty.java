package linkmodel;

/**
 * A link of the consent banner: the look of its text (an app.banner.TextProperty) and the URL it
 * opens.
 */
public class LinkProperty {
    public Object linkTextProperty;
    public String url;
    /** "true" when the link is shown. */
    public String showLink;
}
