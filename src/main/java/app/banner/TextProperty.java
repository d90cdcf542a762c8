package app.banner;

/**
 * The look of one text of the consent banner, as its UI settings give it: the text, its colour and
 * alignment, its font (family, name, size and style) and whether it is shown (0, View.VISIBLE).
 */
public class TextProperty {
    public Object text;
    public Object textColor;
    public String textAlignment;
    public Object fontProperty;
    public int visibility;

    /** Whether the text is shown (its visibility is View.VISIBLE, 0). */
    public boolean isVisible() {
        return visibility == 0;
    }
}
