/*
 * Enumerates the four in-app purchases, each with an id, display title, empty description, store
 * product identifier, amount 0 and the consumable flag set.
 */
package app.blocks;

public enum InAppProduct {
    PREMIUM(0,"Premium","", "com.obg.monstersplatformjumpgo.premium",0,true),
    DIAMONDS(1,"Diamonds","", "com.obg.monstersplatformjumpgo.diamonds",0,true),
    CHEST(2,"Chest of diamonds","", "com.obg.monstersplatformjumpgo.chest",0,true),
    DOUBLECHEST(3,"2x chests of diamonds","", "com.obg.monstersplatformjumpgo.doublechest",0,true);

    private final int id;
    private final String title, description, packageName;
    private final int amount;
    private final boolean consumable;

    InAppProduct(int id, String title, String description, String packageName, int amount,boolean consumable) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.packageName = packageName;
        this.amount = amount;
        this.consumable=consumable;
    }
    /**
     * The only accessor; id, title, description, amount and consumable are stored but cannot be
     * read outside the enum.
     */
    public String getPackageName(){return packageName;}
}
