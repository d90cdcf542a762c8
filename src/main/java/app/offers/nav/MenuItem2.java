package app.offers.nav;

/**
 * One tile of the health and pharmacy landing grid. The stored layout fills every field; the
 * fixed default list gives only the type (the menu id), the title and the rank, and is shown as
 * it stands.
 */
public class MenuItem2 {
    /** The menu id ("REPEATPRESC", "VITREMINDER", ...) that picks the tile's action. */
    public String type;
    public String title;
    public String rank;
    public boolean display;
    public String imageUrl;
    public String url;
    public boolean openExternally;

    public MenuItem2() {
    }

    public MenuItem2(String type, String title, String rank) {
        this.type = type;
        this.title = title;
        this.rank = rank;
    }
}
