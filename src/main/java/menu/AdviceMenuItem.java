package menu;

/**
 * One tile of the advice landing grid. The stored layout fills every field; the fixed default
 * list gives only the id, the label and the rank.
 */
public class AdviceMenuItem {
    public String menuId;
    public String label;
    public String rank;
    public String display;
    public String iconUrl;
    public String destinationUrl;
    public String external;

    public AdviceMenuItem() {
    }

    public AdviceMenuItem(String menuId, String label, String rank) {
        this.menuId = menuId;
        this.label = label;
        this.rank = rank;
    }
}
