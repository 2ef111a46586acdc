/*
 * Holds one player's whole saved game as a flat object that Jackson maps to and from JSON. It
 * covers start-up flags, item counters, the chosen actor and skin indexes, and ownership flags for
 * unlockable items. Each level from 1 to 150 has a stars count and a score, with separate boss
 * entries declared between some of those levels. Every stored value is a field with an explicit
 * JSON key and an initializer, so a newly built object is the fresh-game state, and any key
 * missing from a loaded file keeps that default. Callers change values through setters,
 * add-methods and four switch-based methods that turn a level number into the matching field.
 * Nothing here reads or writes storage itself, so changes stay in memory until the object is
 * serialized again.
 */
package game.save;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson skips unknown JSON keys here instead of throwing, so a save file with extra properties
 * still loads into this shape. There is no declared constructor, so Jackson uses the implicit
 * no-argument one. That runs every field initializer first and only then assigns the keys that are
 * present. For example, a file holding only {"numberOfCoins":50} yields 50 coins, 3 hearts,
 * currentMaxLevel 1 and firstOpen true.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveData {

    /**
     * Starts true and changes only through setFirstOpen or a loaded value. It is the one field
     * left package-private, so other classes in game.save can also read or write it directly,
     * bypassing the accessors. Once false has been saved, a later load keeps false, because the
     * stored key overrides the initializer.
     */
    @JsonProperty("firstOpen")
    boolean firstOpen = true;

    /**
     * Starts at 1 rather than 0. setCurrentMaxLevel replaces it with any int, without comparing it
     * to the current value or to the 1 to 150 range that the level switches accept, so lowering it
     * is as easy as raising it.
     */
    @JsonProperty("currentMaxLevel")
    private int currentMaxLevel = 1;

    /**
     * Stored under its own key, noAds, and independent of removeAds further down. isRemoveAds
     * reads only removeAds, so setting one of these two flags never changes what the other
     * reports.
     */
    @JsonProperty("noAds")
    private boolean noAds = false;

    /**
     * Starts at 1 and is persisted under the key skinIndex. It is a separate value from
     * actorIndex, even though both begin at the same number.
     */
    @JsonProperty("skinIndex")
    private int skinIndex = 1;

    /**
     * Starts at 1. setActorIndex stores whatever int it is given, and a loaded file can carry any
     * int here too, so keeping the value inside the range of real actors is up to the caller.
     */
    @JsonProperty("actorIndex")
    private int actorIndex = 1;

    /**
     * A new save begins with 3 hearts. setNumberOfHearts overwrites the count and
     * addNumberOfHearts applies a signed delta, so no lower or upper limit is enforced on this
     * value.
     */
    @JsonProperty("numberOfHearts")
    private int numberOfHearts = 3;

    /**
     * Persisted under the key isPremium, spelled exactly like the field, and starts false. Under
     * Jackson's default naming, a boolean getter named isPremium would map to a property called
     * premium, which is a different name from this key.
     */
    @JsonProperty("isPremium")
    private boolean isPremium = false;

    /**
     * The inventory counters all start at zero and are plain ints. A setter replaces the value and
     * an add method applies a signed delta, so a count can go negative, or wrap to a negative
     * number past 2147483647 under Java int arithmetic.
     */
    @JsonProperty("numberOfBombs")
    private int numberOfBombs = 0;

    /**
     * Coins follow the same counter rules. For example, with 120 coins, addNumberOfCoins(-150)
     * leaves -30, because no floor is applied.
     */
    @JsonProperty("numberOfCoins")
    private int numberOfCoins = 0;

    /**
     * Diamonds change only by replacement through setNumberOfDiamonds. To adjust them, a caller
     * reads getNumberOfDiamonds, computes the new amount and writes it back.
     */
    @JsonProperty("numberOfDiamonds")
    private int numberOfDiamonds = 0;

    /**
     * Starts at zero. addNumberOfSuperPowers(2) followed by addNumberOfSuperPowers(-1) leaves 1.
     */
    @JsonProperty("numberOfSuperPowers")
    private int numberOfSuperPowers = 0;

    /**
     * Eggs have both a replacing setter and an adding method acting on this one int, so mixed
     * calls apply in call order. Setting 5 then adding 3 gives 8, while adding 3 then setting 5
     * gives 5.
     */
    @JsonProperty("numberOfEggs")
    private int numberOfEggs = 0;

    /**
     * The ownership flags start false, and each has its own is-getter and setter. The JSON key
     * equals the field name, and Jackson's default getter naming strips the is prefix to reach
     * that same name, so the getter and the field form one property.
     */
    @JsonProperty("ownGreenMoon")
    private boolean ownGreenMoon = false;

    @JsonProperty("ownBlueMoon")
    private boolean ownBlueMoon = false;

    @JsonProperty("ownChifreMoon")
    private boolean ownChifreMoon = false;

    @JsonProperty("ownCapaMoon")
    private boolean ownCapaMoon = false;

    @JsonProperty("ownCaraMoon")
    private boolean ownCaraMoon = false;

    @JsonProperty("ownLaraMoon")
    private boolean ownLaraMoon = false;

    @JsonProperty("ownMaskMoon")
    private boolean ownMaskMoon = false;

    @JsonProperty("ownJackMoon")
    private boolean ownJackMoon = false;

    @JsonProperty("ownCoguMoon")
    private boolean ownCoguMoon = false;

    @JsonProperty("ownPunkMoon")
    private boolean ownPunkMoon = false;

    @JsonProperty("ownMushMoon")
    private boolean ownMushMoon = false;

    @JsonProperty("ownPeqMoon")
    private boolean ownPeqMoon = false;

    @JsonProperty("ownCornMoon")
    private boolean ownCornMoon = false;

    @JsonProperty("ownPinMoon")
    private boolean ownPinMoon = false;

    @JsonProperty("ownPigMoon")
    private boolean ownPigMoon = false;

    @JsonProperty("ownCoeMoon")
    private boolean ownCoeMoon = false;

    @JsonProperty("ownCascoMoon")
    private boolean ownCascoMoon = false;

    @JsonProperty("ownTomaMoon")
    private boolean ownTomaMoon = false;

    /**
     * Named without the Moon suffix the flags above use, but it follows the same pattern: false by
     * default, written by setOwnMechaMush, and read by isOwnMechaMush with no other logic.
     */
    @JsonProperty("ownMechaMush")
    private boolean ownMechaMush = false;

    /**
     * The key and the field are both spelled ownHamer. Renaming either one alone makes saved files
     * stop matching, and because unknown keys are ignored, the old value would be dropped silently
     * instead of raising an error.
     */
    @JsonProperty("ownHamer")
    private boolean ownHamer = false;

    /**
     * Each numbered level has an int stars field and a long score field, both starting at 0, so 0
     * means nothing has been recorded yet. getLevelStars and setLevelStars reach level N's stars
     * through case N, and the score methods do the same for level N's score.
     */
    @JsonProperty("level1Stars")
    private int level1Stars = 0;

    /**
     * Scores are long, so values above 2147483647 fit. The switch accessors pass them through
     * unchanged, and getLevelScore uses -1 only for level numbers outside 1 to 150.
     */
    @JsonProperty("level1Score")
    private long level1Score = 0;

    /**
     * Boss entries are declared between the numbered levels. levelBoss1 follows level 1, and each
     * later levelBossK follows level 10(K-1)+1; for example, levelBoss4 follows level 31. The
     * level switches have no case for boss entries, so index 2 still means level2, not this entry.
     */
    @JsonProperty("levelBoss1")
    private int levelBoss1 = 0;

    /**
     * A long like the level scores, starting at 0. No level number passed to getLevelScore or
     * setLevelScore selects it.
     */
    @JsonProperty("levelBoss1Score")
    private long levelBoss1Score = 0;

    @JsonProperty("level2Stars")
    private int level2Stars = 0;

    @JsonProperty("level2Score")
    private long level2Score = 0;

    @JsonProperty("level3Stars")
    private int level3Stars = 0;

    @JsonProperty("level3Score")
    private long level3Score = 0;

    @JsonProperty("level4Stars")
    private int level4Stars = 0;

    @JsonProperty("level4Score")
    private long level4Score = 0;

    @JsonProperty("level5Stars")
    private int level5Stars = 0;

    @JsonProperty("level5Score")
    private long level5Score = 0;

    @JsonProperty("level6Stars")
    private int level6Stars = 0;

    @JsonProperty("level6Score")
    private long level6Score = 0;

    @JsonProperty("level7Stars")
    private int level7Stars = 0;

    @JsonProperty("level7Score")
    private long level7Score = 0;

    @JsonProperty("level8Stars")
    private int level8Stars = 0;

    @JsonProperty("level8Score")
    private long level8Score = 0;

    @JsonProperty("level9Stars")
    private int level9Stars = 0;

    @JsonProperty("level9Score")
    private long level9Score = 0;

    @JsonProperty("level10Stars")
    private int level10Stars = 0;

    @JsonProperty("level10Score")
    private long level10Score = 0;

    @JsonProperty("level11Stars")
    private int level11Stars = 0;

    @JsonProperty("level11Score")
    private long level11Score = 0;

    /**
     * Follows level 11, which fits the 10(K-1)+1 rule with K=2. The level 12 fields declared next
     * are still index 12 in every switch.
     */
    @JsonProperty("levelBoss2")
    private int levelBoss2 = 0;

    @JsonProperty("levelBoss2Score")
    private long levelBoss2Score = 0;

    @JsonProperty("level12Stars")
    private int level12Stars = 0;

    @JsonProperty("level12Score")
    private long level12Score = 0;

    @JsonProperty("level13Stars")
    private int level13Stars = 0;

    @JsonProperty("level13Score")
    private long level13Score = 0;

    @JsonProperty("level14Stars")
    private int level14Stars = 0;

    @JsonProperty("level14Score")
    private long level14Score = 0;

    @JsonProperty("level15Stars")
    private int level15Stars = 0;

    @JsonProperty("level15Score")
    private long level15Score = 0;

    @JsonProperty("level16Stars")
    private int level16Stars = 0;

    @JsonProperty("level16Score")
    private long level16Score = 0;

    @JsonProperty("level17Stars")
    private int level17Stars = 0;

    @JsonProperty("level17Score")
    private long level17Score = 0;

    @JsonProperty("level18Stars")
    private int level18Stars = 0;

    @JsonProperty("level18Score")
    private long level18Score = 0;

    @JsonProperty("level19Stars")
    private int level19Stars = 0;

    @JsonProperty("level19Score")
    private long level19Score = 0;

    @JsonProperty("level20Stars")
    private int level20Stars = 0;

    @JsonProperty("level20Score")
    private long level20Score = 0;

    @JsonProperty("level21Stars")
    private int level21Stars = 0;

    @JsonProperty("level21Score")
    private long level21Score = 0;

    /**
     * Follows level 21, since 10(3-1)+1 = 21. Declaration order has no effect on the case numbers
     * in the switches.
     */
    @JsonProperty("levelBoss3")
    private int levelBoss3 = 0;

    @JsonProperty("levelBoss3Score")
    private long levelBoss3Score = 0;

    @JsonProperty("level22Stars")
    private int level22Stars = 0;

    @JsonProperty("level22Score")
    private long level22Score = 0;

    @JsonProperty("level23Stars")
    private int level23Stars = 0;

    @JsonProperty("level23Score")
    private long level23Score = 0;

    @JsonProperty("level24Stars")
    private int level24Stars = 0;

    @JsonProperty("level24Score")
    private long level24Score = 0;

    @JsonProperty("level25Stars")
    private int level25Stars = 0;

    @JsonProperty("level25Score")
    private long level25Score = 0;

    @JsonProperty("level26Stars")
    private int level26Stars = 0;

    @JsonProperty("level26Score")
    private long level26Score = 0;

    @JsonProperty("level27Stars")
    private int level27Stars = 0;

    @JsonProperty("level27Score")
    private long level27Score = 0;

    @JsonProperty("level28Stars")
    private int level28Stars = 0;

    @JsonProperty("level28Score")
    private long level28Score = 0;

    @JsonProperty("level29Stars")
    private int level29Stars = 0;

    @JsonProperty("level29Score")
    private long level29Score = 0;

    @JsonProperty("level30Stars")
    private int level30Stars = 0;

    @JsonProperty("level30Score")
    private long level30Score = 0;

    @JsonProperty("level31Stars")
    private int level31Stars = 0;

    @JsonProperty("level31Score")
    private long level31Score = 0;

    /**
     * Follows level 31, since 10(4-1)+1 = 31. Level 32 is next, and index 32 reaches it directly.
     */
    @JsonProperty("levelBoss4")
    private int levelBoss4 = 0;

    @JsonProperty("levelBoss4Score")
    private long levelBoss4Score = 0;

    @JsonProperty("level32Stars")
    private int level32Stars = 0;

    @JsonProperty("level32Score")
    private long level32Score = 0;

    @JsonProperty("level33Stars")
    private int level33Stars = 0;

    @JsonProperty("level33Score")
    private long level33Score = 0;

    @JsonProperty("level34Stars")
    private int level34Stars = 0;

    @JsonProperty("level34Score")
    private long level34Score = 0;

    @JsonProperty("level35Stars")
    private int level35Stars = 0;

    @JsonProperty("level35Score")
    private long level35Score = 0;

    @JsonProperty("level36Stars")
    private int level36Stars = 0;

    @JsonProperty("level36Score")
    private long level36Score = 0;

    @JsonProperty("level37Stars")
    private int level37Stars = 0;

    @JsonProperty("level37Score")
    private long level37Score = 0;

    @JsonProperty("level38Stars")
    private int level38Stars = 0;

    @JsonProperty("level38Score")
    private long level38Score = 0;

    @JsonProperty("level39Stars")
    private int level39Stars = 0;

    @JsonProperty("level39Score")
    private long level39Score = 0;

    @JsonProperty("level40Stars")
    private int level40Stars = 0;

    @JsonProperty("level40Score")
    private long level40Score = 0;

    @JsonProperty("level41Stars")
    private int level41Stars = 0;

    @JsonProperty("level41Score")
    private long level41Score = 0;

    /**
     * Follows level 41, since 10(5-1)+1 = 41. Like the other boss ints, it starts at 0.
     */
    @JsonProperty("levelBoss5")
    private int levelBoss5 = 0;

    @JsonProperty("levelBoss5Score")
    private long levelBoss5Score = 0;

    @JsonProperty("level42Stars")
    private int level42Stars = 0;

    @JsonProperty("level42Score")
    private long level42Score = 0;

    @JsonProperty("level43Stars")
    private int level43Stars = 0;

    @JsonProperty("level43Score")
    private long level43Score = 0;

    @JsonProperty("level44Stars")
    private int level44Stars = 0;

    @JsonProperty("level44Score")
    private long level44Score = 0;

    @JsonProperty("level45Stars")
    private int level45Stars = 0;

    @JsonProperty("level45Score")
    private long level45Score = 0;

    @JsonProperty("level46Stars")
    private int level46Stars = 0;

    @JsonProperty("level46Score")
    private long level46Score = 0;

    @JsonProperty("level47Stars")
    private int level47Stars = 0;

    @JsonProperty("level47Score")
    private long level47Score = 0;

    @JsonProperty("level48Stars")
    private int level48Stars = 0;

    @JsonProperty("level48Score")
    private long level48Score = 0;

    @JsonProperty("level49Stars")
    private int level49Stars = 0;

    @JsonProperty("level49Score")
    private long level49Score = 0;

    @JsonProperty("level50Stars")
    private int level50Stars = 0;

    @JsonProperty("level50Score")
    private long level50Score = 0;

    @JsonProperty("level51Stars")
    private int level51Stars = 0;

    @JsonProperty("level51Score")
    private long level51Score = 0;

    /**
     * Follows level 51, since 10(6-1)+1 = 51.
     */
    @JsonProperty("levelBoss6")
    private int levelBoss6 = 0;

    @JsonProperty("levelBoss6Score")
    private long levelBoss6Score = 0;

    @JsonProperty("level52Stars")
    private int level52Stars = 0;

    @JsonProperty("level52Score")
    private long level52Score = 0;

    @JsonProperty("level53Stars")
    private int level53Stars = 0;

    @JsonProperty("level53Score")
    private long level53Score = 0;

    @JsonProperty("level54Stars")
    private int level54Stars = 0;

    @JsonProperty("level54Score")
    private long level54Score = 0;

    @JsonProperty("level55Stars")
    private int level55Stars = 0;

    @JsonProperty("level55Score")
    private long level55Score = 0;

    @JsonProperty("level56Stars")
    private int level56Stars = 0;

    @JsonProperty("level56Score")
    private long level56Score = 0;

    @JsonProperty("level57Stars")
    private int level57Stars = 0;

    @JsonProperty("level57Score")
    private long level57Score = 0;

    @JsonProperty("level58Stars")
    private int level58Stars = 0;

    @JsonProperty("level58Score")
    private long level58Score = 0;

    @JsonProperty("level59Stars")
    private int level59Stars = 0;

    @JsonProperty("level59Score")
    private long level59Score = 0;

    @JsonProperty("level60Stars")
    private int level60Stars = 0;

    @JsonProperty("level60Score")
    private long level60Score = 0;

    @JsonProperty("level61Stars")
    private int level61Stars = 0;

    @JsonProperty("level61Score")
    private long level61Score = 0;

    /**
     * Follows level 61, since 10(7-1)+1 = 61.
     */
    @JsonProperty("levelBoss7")
    private int levelBoss7 = 0;

    @JsonProperty("levelBoss7Score")
    private long levelBoss7Score = 0;

    @JsonProperty("level62Stars")
    private int level62Stars = 0;

    @JsonProperty("level62Score")
    private long level62Score = 0;

    @JsonProperty("level63Stars")
    private int level63Stars = 0;

    @JsonProperty("level63Score")
    private long level63Score = 0;

    @JsonProperty("level64Stars")
    private int level64Stars = 0;

    @JsonProperty("level64Score")
    private long level64Score = 0;

    @JsonProperty("level65Stars")
    private int level65Stars = 0;

    @JsonProperty("level65Score")
    private long level65Score = 0;

    @JsonProperty("level66Stars")
    private int level66Stars = 0;

    @JsonProperty("level66Score")
    private long level66Score = 0;

    @JsonProperty("level67Stars")
    private int level67Stars = 0;

    @JsonProperty("level67Score")
    private long level67Score = 0;

    @JsonProperty("level68Stars")
    private int level68Stars = 0;

    @JsonProperty("level68Score")
    private long level68Score = 0;

    @JsonProperty("level69Stars")
    private int level69Stars = 0;

    @JsonProperty("level69Score")
    private long level69Score = 0;

    @JsonProperty("level70Stars")
    private int level70Stars = 0;

    @JsonProperty("level70Score")
    private long level70Score = 0;

    @JsonProperty("level71Stars")
    private int level71Stars = 0;

    @JsonProperty("level71Score")
    private long level71Score = 0;

    /**
     * Follows level 71, since 10(8-1)+1 = 71.
     */
    @JsonProperty("levelBoss8")
    private int levelBoss8 = 0;

    @JsonProperty("levelBoss8Score")
    private long levelBoss8Score = 0;

    @JsonProperty("level72Stars")
    private int level72Stars = 0;

    @JsonProperty("level72Score")
    private long level72Score = 0;

    @JsonProperty("level73Stars")
    private int level73Stars = 0;

    @JsonProperty("level73Score")
    private long level73Score = 0;

    @JsonProperty("level74Stars")
    private int level74Stars = 0;

    @JsonProperty("level74Score")
    private long level74Score = 0;

    @JsonProperty("level75Stars")
    private int level75Stars = 0;

    @JsonProperty("level75Score")
    private long level75Score = 0;

    @JsonProperty("level76Stars")
    private int level76Stars = 0;

    @JsonProperty("level76Score")
    private long level76Score = 0;

    @JsonProperty("level77Stars")
    private int level77Stars = 0;

    @JsonProperty("level77Score")
    private long level77Score = 0;

    @JsonProperty("level78Stars")
    private int level78Stars = 0;

    @JsonProperty("level78Score")
    private long level78Score = 0;

    @JsonProperty("level79Stars")
    private int level79Stars = 0;

    @JsonProperty("level79Score")
    private long level79Score = 0;

    @JsonProperty("level80Stars")
    private int level80Stars = 0;

    @JsonProperty("level80Score")
    private long level80Score = 0;

    @JsonProperty("level81Stars")
    private int level81Stars = 0;

    @JsonProperty("level81Score")
    private long level81Score = 0;

    /**
     * Follows level 81, since 10(9-1)+1 = 81.
     */
    @JsonProperty("levelBoss9")
    private int levelBoss9 = 0;

    @JsonProperty("levelBoss9Score")
    private long levelBoss9Score = 0;

    @JsonProperty("level82Stars")
    private int level82Stars = 0;

    @JsonProperty("level82Score")
    private long level82Score = 0;

    @JsonProperty("level83Stars")
    private int level83Stars = 0;

    @JsonProperty("level83Score")
    private long level83Score = 0;

    @JsonProperty("level84Stars")
    private int level84Stars = 0;

    @JsonProperty("level84Score")
    private long level84Score = 0;

    @JsonProperty("level85Stars")
    private int level85Stars = 0;

    @JsonProperty("level85Score")
    private long level85Score = 0;

    @JsonProperty("level86Stars")
    private int level86Stars = 0;

    @JsonProperty("level86Score")
    private long level86Score = 0;

    @JsonProperty("level87Stars")
    private int level87Stars = 0;

    @JsonProperty("level87Score")
    private long level87Score = 0;

    @JsonProperty("level88Stars")
    private int level88Stars = 0;

    @JsonProperty("level88Score")
    private long level88Score = 0;

    @JsonProperty("level89Stars")
    private int level89Stars = 0;

    @JsonProperty("level89Score")
    private long level89Score = 0;

    @JsonProperty("level90Stars")
    private int level90Stars = 0;

    @JsonProperty("level90Score")
    private long level90Score = 0;

    @JsonProperty("level91Stars")
    private int level91Stars = 0;

    @JsonProperty("level91Score")
    private long level91Score = 0;

    /**
     * Follows level 91, since 10(10-1)+1 = 91.
     */
    @JsonProperty("levelBoss10")
    private int levelBoss10 = 0;

    @JsonProperty("levelBoss10Score")
    private long levelBoss10Score = 0;

    @JsonProperty("level92Stars")
    private int level92Stars = 0;

    @JsonProperty("level92Score")
    private long level92Score = 0;

    @JsonProperty("level93Stars")
    private int level93Stars = 0;

    @JsonProperty("level93Score")
    private long level93Score = 0;

    @JsonProperty("level94Stars")
    private int level94Stars = 0;

    @JsonProperty("level94Score")
    private long level94Score = 0;

    @JsonProperty("level95Stars")
    private int level95Stars = 0;

    @JsonProperty("level95Score")
    private long level95Score = 0;

    @JsonProperty("level96Stars")
    private int level96Stars = 0;

    @JsonProperty("level96Score")
    private long level96Score = 0;

    @JsonProperty("level97Stars")
    private int level97Stars = 0;

    @JsonProperty("level97Score")
    private long level97Score = 0;

    @JsonProperty("level98Stars")
    private int level98Stars = 0;

    @JsonProperty("level98Score")
    private long level98Score = 0;

    @JsonProperty("level99Stars")
    private int level99Stars = 0;

    @JsonProperty("level99Score")
    private long level99Score = 0;

    @JsonProperty("level100Stars")
    private int level100Stars = 0;

    @JsonProperty("level100Score")
    private long level100Score = 0;

    @JsonProperty("level101Stars")
    private int level101Stars = 0;

    @JsonProperty("level101Score")
    private long level101Score = 0;

    /**
     * Follows level 101, since 10(11-1)+1 = 101.
     */
    @JsonProperty("levelBoss11")
    private int levelBoss11 = 0;

    @JsonProperty("levelBoss11Score")
    private long levelBoss11Score = 0;

    @JsonProperty("level102Stars")
    private int level102Stars = 0;

    @JsonProperty("level102Score")
    private long level102Score = 0;

    @JsonProperty("level103Stars")
    private int level103Stars = 0;

    @JsonProperty("level103Score")
    private long level103Score = 0;

    @JsonProperty("level104Stars")
    private int level104Stars = 0;

    @JsonProperty("level104Score")
    private long level104Score = 0;

    @JsonProperty("level105Stars")
    private int level105Stars = 0;

    @JsonProperty("level105Score")
    private long level105Score = 0;

    @JsonProperty("level106Stars")
    private int level106Stars = 0;

    @JsonProperty("level106Score")
    private long level106Score = 0;

    @JsonProperty("level107Stars")
    private int level107Stars = 0;

    @JsonProperty("level107Score")
    private long level107Score = 0;

    @JsonProperty("level108Stars")
    private int level108Stars = 0;

    @JsonProperty("level108Score")
    private long level108Score = 0;

    @JsonProperty("level109Stars")
    private int level109Stars = 0;

    @JsonProperty("level109Score")
    private long level109Score = 0;

    @JsonProperty("level110Stars")
    private int level110Stars = 0;

    @JsonProperty("level110Score")
    private long level110Score = 0;

    @JsonProperty("level111Stars")
    private int level111Stars = 0;

    @JsonProperty("level111Score")
    private long level111Score = 0;

    /**
     * The last boss pair, declared after level 111. From level 112 up to 150, the fields run in
     * plain numbered pairs with no boss entry between them.
     */
    @JsonProperty("levelBoss12")
    private int levelBoss12 = 0;

    @JsonProperty("levelBoss12Score")
    private long levelBoss12Score = 0;

    @JsonProperty("level112Stars")
    private int level112Stars = 0;

    @JsonProperty("level112Score")
    private long level112Score = 0;

    @JsonProperty("level113Stars")
    private int level113Stars = 0;

    @JsonProperty("level113Score")
    private long level113Score = 0;

    @JsonProperty("level114Stars")
    private int level114Stars = 0;

    @JsonProperty("level114Score")
    private long level114Score = 0;

    @JsonProperty("level115Stars")
    private int level115Stars = 0;

    @JsonProperty("level115Score")
    private long level115Score = 0;

    @JsonProperty("level116Stars")
    private int level116Stars = 0;

    @JsonProperty("level116Score")
    private long level116Score = 0;

    @JsonProperty("level117Stars")
    private int level117Stars = 0;

    @JsonProperty("level117Score")
    private long level117Score = 0;

    @JsonProperty("level118Stars")
    private int level118Stars = 0;

    @JsonProperty("level118Score")
    private long level118Score = 0;

    @JsonProperty("level119Stars")
    private int level119Stars = 0;

    @JsonProperty("level119Score")
    private long level119Score = 0;

    @JsonProperty("level120Stars")
    private int level120Stars = 0;

    @JsonProperty("level120Score")
    private long level120Score = 0;

    @JsonProperty("level121Stars")
    private int level121Stars = 0;

    @JsonProperty("level121Score")
    private long level121Score = 0;

    @JsonProperty("level122Stars")
    private int level122Stars = 0;

    @JsonProperty("level122Score")
    private long level122Score = 0;

    @JsonProperty("level123Stars")
    private int level123Stars = 0;

    @JsonProperty("level123Score")
    private long level123Score = 0;

    @JsonProperty("level124Stars")
    private int level124Stars = 0;

    @JsonProperty("level124Score")
    private long level124Score = 0;

    @JsonProperty("level125Stars")
    private int level125Stars = 0;

    @JsonProperty("level125Score")
    private long level125Score = 0;

    @JsonProperty("level126Stars")
    private int level126Stars = 0;

    @JsonProperty("level126Score")
    private long level126Score = 0;

    @JsonProperty("level127Stars")
    private int level127Stars = 0;

    @JsonProperty("level127Score")
    private long level127Score = 0;

    @JsonProperty("level128Stars")
    private int level128Stars = 0;

    @JsonProperty("level128Score")
    private long level128Score = 0;

    @JsonProperty("level129Stars")
    private int level129Stars = 0;

    @JsonProperty("level129Score")
    private long level129Score = 0;

    @JsonProperty("level130Stars")
    private int level130Stars = 0;

    @JsonProperty("level130Score")
    private long level130Score = 0;

    @JsonProperty("level131Stars")
    private int level131Stars = 0;

    @JsonProperty("level131Score")
    private long level131Score = 0;

    @JsonProperty("level132Stars")
    private int level132Stars = 0;

    @JsonProperty("level132Score")
    private long level132Score = 0;

    @JsonProperty("level133Stars")
    private int level133Stars = 0;

    @JsonProperty("level133Score")
    private long level133Score = 0;

    @JsonProperty("level134Stars")
    private int level134Stars = 0;

    @JsonProperty("level134Score")
    private long level134Score = 0;

    @JsonProperty("level135Stars")
    private int level135Stars = 0;

    @JsonProperty("level135Score")
    private long level135Score = 0;

    @JsonProperty("level136Stars")
    private int level136Stars = 0;

    @JsonProperty("level136Score")
    private long level136Score = 0;

    @JsonProperty("level137Stars")
    private int level137Stars = 0;

    @JsonProperty("level137Score")
    private long level137Score = 0;

    @JsonProperty("level138Stars")
    private int level138Stars = 0;

    @JsonProperty("level138Score")
    private long level138Score = 0;

    @JsonProperty("level139Stars")
    private int level139Stars = 0;

    @JsonProperty("level139Score")
    private long level139Score = 0;

    @JsonProperty("level140Stars")
    private int level140Stars = 0;

    @JsonProperty("level140Score")
    private long level140Score = 0;

    @JsonProperty("level141Stars")
    private int level141Stars = 0;

    @JsonProperty("level141Score")
    private long level141Score = 0;

    @JsonProperty("level142Stars")
    private int level142Stars = 0;

    @JsonProperty("level142Score")
    private long level142Score = 0;

    @JsonProperty("level143Stars")
    private int level143Stars = 0;

    @JsonProperty("level143Score")
    private long level143Score = 0;

    @JsonProperty("level144Stars")
    private int level144Stars = 0;

    @JsonProperty("level144Score")
    private long level144Score = 0;

    @JsonProperty("level145Stars")
    private int level145Stars = 0;

    @JsonProperty("level145Score")
    private long level145Score = 0;

    @JsonProperty("level146Stars")
    private int level146Stars = 0;

    @JsonProperty("level146Score")
    private long level146Score = 0;

    @JsonProperty("level147Stars")
    private int level147Stars = 0;

    @JsonProperty("level147Score")
    private long level147Score = 0;

    @JsonProperty("level148Stars")
    private int level148Stars = 0;

    @JsonProperty("level148Score")
    private long level148Score = 0;

    @JsonProperty("level149Stars")
    private int level149Stars = 0;

    @JsonProperty("level149Score")
    private long level149Score = 0;

    /**
     * Level 150 is the highest number any of the four switches accepts. A level 151 would need a
     * new field pair and a case in each switch; until then, the getters return -1 for it and the
     * setters ignore it.
     */
    @JsonProperty("level150Stars")
    private int level150Stars = 0;

    @JsonProperty("level150Score")
    private long level150Score = 0;

    /**
     * Starts false, and it is the flag isRemoveAds returns. It is declared far from noAds, but the
     * two keys are stored and read separately.
     */
    @JsonProperty("removeAds")
    private boolean removeAds = false;

    /**
     * Starts false. None of the isOwn getters in this class reads it, so turning it on does not by
     * itself make any ownership flag report true.
     */
    @JsonProperty("unlockAllMonster")
    private boolean unlockAllMonster = false;

    /**
     * A second group of ownership flags with the same shape as the Moon flags: false by default,
     * with one setter and one is-getter each.
     */
    @JsonProperty("ownZorde")
    private boolean ownZorde = false;

    @JsonProperty("ownMechaPunk")
    private boolean ownMechaPunk = false;

    @JsonProperty("ownMechaHand")
    private boolean ownMechaHand = false;

    @JsonProperty("ownTrident")
    private boolean ownTrident = false;

    @JsonProperty("ownBoca")
    private boolean ownBoca = false;

    @JsonProperty("ownBlueHair")
    private boolean ownBlueHair = false;

    @JsonProperty("ownRoboGreen")
    private boolean ownRoboGreen = false;

    @JsonProperty("ownRoboModern")
    private boolean ownRoboModern = false;

    @JsonProperty("ownBigHead")
    private boolean ownBigHead = false;

    @JsonProperty("ownRoboShield")
    private boolean ownRoboShield = false;

    /**
     * Collected flags exist only for actors 19, 20, 21 and 24. Each is a separate boolean with its
     * own setter and is-getter, not an entry in a table, so another actor number would need its
     * own field and accessors.
     */
    @JsonProperty("actor19Collected")
    private boolean actor19Collected = false;

    @JsonProperty("actor20Collected")
    private boolean actor20Collected = false;

    @JsonProperty("actor21Collected")
    private boolean actor21Collected = false;

    @JsonProperty("actor24Collected")
    private boolean actor24Collected = false;

    /**
     * Another run of ownership flags. Each accessor name repeats its field name exactly after is
     * or set, which keeps Jackson's derived property name equal to the explicit key.
     */
    @JsonProperty("ownDeathMask")
    private boolean ownDeathMask = false;

    @JsonProperty("ownGreenPin")
    private boolean ownGreenPin = false;

    @JsonProperty("ownLefeye")
    private boolean ownLefeye = false;

    @JsonProperty("ownMaskpin")
    private boolean ownMaskpin = false;

    @JsonProperty("ownPurplemec")
    private boolean ownPurplemec = false;

    @JsonProperty("ownSubmou")
    private boolean ownSubmou = false;

    /**
     * Returns the same value as getLevelStars(107). Level 107 sits in the run from 102 to 111,
     * between levelBoss11 and levelBoss12, and reads 0 until stars are stored for it.
     */
    public int getLevel107Stars() {
        return level107Stars;
    }

    /**
     * Same value as getLevelStars(130). Level 130 is in the final run, 112 to 150, which has no
     * boss entries.
     */
    public int getLevel130Stars() {
        return level130Stars;
    }

    /**
     * Equals getLevelStars(18). Level 18 lies between levelBoss2 and levelBoss3.
     */
    public int getLevel18Stars() {
        return level18Stars;
    }

    /**
     * Level 41 is the last level before levelBoss5, and this returns exactly what
     * getLevelStars(41) does.
     */
    public int getLevel41Stars() {
        return level41Stars;
    }

    /**
     * Jackson's default getter detection maps this public method onto the property level65Stars,
     * the same key as the field, so it does not add a second JSON entry.
     */
    public int getLevel65Stars() {
        return level65Stars;
    }

    /**
     * Returns level89Stars as stored, without clamping, so a loaded file holding 7 here comes back
     * as 7.
     */
    public int getLevel89Stars() {
        return level89Stars;
    }

    /**
     * Returns the flag as stored. Unlike isOwnMechaHand, no other field feeds into it.
     */
    public boolean isOwnJackMoon() {
        return ownJackMoon;
    }

    /**
     * Writes only the in-memory flag. Passing false removes ownership just as true grants it, and
     * nothing is persisted until this object is serialized again.
     */
    public void setOwnMaskMoon(boolean ownMaskMoon) {
        this.ownMaskMoon = ownMaskMoon;
    }

    /**
     * Returns the raw long; 0 means no score has been stored for level 108, either in this object
     * or in its loaded file.
     */
    public long getLevel108Score() {
        return level108Score;
    }

    public long getLevel131Score() {
        return level131Score;
    }

    public long getLevel19Score() {
        return level19Score;
    }

    public long getLevel42Score() {
        return level42Score;
    }

    public long getLevel66Score() {
        return level66Score;
    }

    /**
     * Level 8 is inside the run from 2 to 11 that follows levelBoss1, and getLevelScore(8) returns
     * the same long.
     */
    public long getLevel8Score() {
        return level8Score;
    }

    public boolean isOwnLaraMoon() {
        return ownLaraMoon;
    }

    /**
     * Replaces the ownMaskpin flag in memory only. Like the other ownership setters, it does not
     * check or change any counter.
     */
    public void setOwnMaskpin(boolean ownMaskpin) {
        this.ownMaskpin = ownMaskpin;
    }

    public int getLevel108Stars() {
        return level108Stars;
    }

    public int getLevel131Stars() {
        return level131Stars;
    }

    public int getLevel19Stars() {
        return level19Stars;
    }

    public int getLevel42Stars() {
        return level42Stars;
    }

    public int getLevel66Stars() {
        return level66Stars;
    }

    public int getLevel8Stars() {
        return level8Stars;
    }

    public boolean isOwnLefeye() {
        return ownLefeye;
    }

    /**
     * Stores only the explicit flag. isOwnMechaHand can still report true while this is false,
     * because it also returns true when shared is set.
     */
    public void setOwnMechaHand(boolean ownMechaHand) {
        this.ownMechaHand = ownMechaHand;
    }

    public long getLevel109Score() {
        return level109Score;
    }

    public long getLevel132Score() {
        return level132Score;
    }

    /**
     * Level 1 is the only numbered level declared before the first boss entry, and this is also
     * what getLevelScore(1) returns.
     */
    public long getLevel1Score() {
        return level1Score;
    }

    public long getLevel43Score() {
        return level43Score;
    }

    public long getLevel67Score() {
        return level67Score;
    }

    public long getLevel90Score() {
        return level90Score;
    }

    /**
     * Reports what setOwnMaskMoon last stored or what the loaded file contained, and false by
     * default.
     */
    public boolean isOwnMaskMoon() {
        return ownMaskMoon;
    }

    public void setOwnMechaMush(boolean ownMechaMush) {
        this.ownMechaMush = ownMechaMush;
    }

    public int getLevel109Stars() {
        return level109Stars;
    }

    public int getLevel132Stars() {
        return level132Stars;
    }

    /**
     * Same value as getLevelStars(1), the lowest index the switch accepts.
     */
    public int getLevel1Stars() {
        return level1Stars;
    }

    public int getLevel43Stars() {
        return level43Stars;
    }

    public int getLevel67Stars() {
        return level67Stars;
    }

    public int getLevel90Stars() {
        return level90Stars;
    }

    public boolean isOwnMaskpin() {
        return ownMaskpin;
    }

    public void setOwnMechaPunk(boolean ownMechaPunk) {
        this.ownMechaPunk = ownMechaPunk;
    }

    /**
     * Level 10 is the second-last level of the run that ends before levelBoss2. This matches
     * getLevelScore(10).
     */
    public long getLevel10Score() {
        return level10Score;
    }

    public long getLevel133Score() {
        return level133Score;
    }

    /**
     * Level 20 sits between levelBoss2 and levelBoss3, and the value matches getLevelScore(20).
     */
    public long getLevel20Score() {
        return level20Score;
    }

    public long getLevel44Score() {
        return level44Score;
    }

    public long getLevel68Score() {
        return level68Score;
    }

    public long getLevel91Score() {
        return level91Score;
    }

    /**
     * Returns true if either the item's own flag or shared is set. With Jackson's default
     * detection, this public is-getter and the ownMechaHand field form one property, and
     * serialization reads the getter. So a save written while shared is true stores ownMechaHand
     * as true, and after reloading, the field itself stays true even if shared is later cleared.
     */
    public boolean isOwnMechaHand() {
        // Mecha Hand is the reward of the Facebook share (FacebookShareHelper sets shared).
        return ownMechaHand || shared;
    }

    public void setOwnMushMoon(boolean ownMushMoon) {
        this.ownMushMoon = ownMushMoon;
    }

    /**
     * Equals getLevelStars(10) and starts at 0.
     */
    public int getLevel10Stars() {
        return level10Stars;
    }

    public int getLevel133Stars() {
        return level133Stars;
    }

    public int getLevel20Stars() {
        return level20Stars;
    }

    public int getLevel44Stars() {
        return level44Stars;
    }

    public int getLevel68Stars() {
        return level68Stars;
    }

    public int getLevel91Stars() {
        return level91Stars;
    }

    public boolean isOwnMechaMush() {
        return ownMechaMush;
    }

    public void setOwnPeqMoon(boolean ownPeqMoon) {
        this.ownPeqMoon = ownPeqMoon;
    }

    public long getLevel110Score() {
        return level110Score;
    }

    public long getLevel134Score() {
        return level134Score;
    }

    /**
     * Level 21 is the last level before levelBoss3, and getLevelScore(21) reads the same field.
     */
    public long getLevel21Score() {
        return level21Score;
    }

    public long getLevel45Score() {
        return level45Score;
    }

    public long getLevel69Score() {
        return level69Score;
    }

    /**
     * Level 92 is the first level after levelBoss10.
     */
    public long getLevel92Score() {
        return level92Score;
    }

    public boolean isOwnMechaPunk() {
        return ownMechaPunk;
    }

    public void setOwnPigMoon(boolean ownPigMoon) {
        this.ownPigMoon = ownPigMoon;
    }

    public int getLevel110Stars() {
        return level110Stars;
    }

    public int getLevel134Stars() {
        return level134Stars;
    }

    public int getLevel21Stars() {
        return level21Stars;
    }

    public int getLevel45Stars() {
        return level45Stars;
    }

    public int getLevel69Stars() {
        return level69Stars;
    }

    public int getLevel92Stars() {
        return level92Stars;
    }

    public boolean isOwnMushMoon() {
        return ownMushMoon;
    }

    public void setOwnPinMoon(boolean ownPinMoon) {
        this.ownPinMoon = ownPinMoon;
    }

    /**
     * Level 111 is the last level before levelBoss12, the final boss pair.
     */
    public long getLevel111Score() {
        return level111Score;
    }

    public long getLevel135Score() {
        return level135Score;
    }

    /**
     * Level 22 is the first level declared after levelBoss3.
     */
    public long getLevel22Score() {
        return level22Score;
    }

    public long getLevel46Score() {
        return level46Score;
    }

    /**
     * Matches getLevelScore(6). Level 6 is in the run from 2 to 11.
     */
    public long getLevel6Score() {
        return level6Score;
    }

    public long getLevel93Score() {
        return level93Score;
    }

    public boolean isOwnPeqMoon() {
        return ownPeqMoon;
    }

    public void setOwnPunkMoon(boolean ownPunkMoon) {
        this.ownPunkMoon = ownPunkMoon;
    }

    public int getLevel111Stars() {
        return level111Stars;
    }

    public int getLevel135Stars() {
        return level135Stars;
    }

    public int getLevel22Stars() {
        return level22Stars;
    }

    public int getLevel46Stars() {
        return level46Stars;
    }

    public int getLevel6Stars() {
        return level6Stars;
    }

    public int getLevel93Stars() {
        return level93Stars;
    }

    public boolean isOwnPigMoon() {
        return ownPigMoon;
    }

    public void setOwnPurplemec(boolean ownPurplemec) {
        this.ownPurplemec = ownPurplemec;
    }

    /**
     * Level 112 opens the final run, from 112 to 150, which has no boss entries.
     */
    public long getLevel112Score() {
        return level112Score;
    }

    public long getLevel136Score() {
        return level136Score;
    }

    public long getLevel23Score() {
        return level23Score;
    }

    public long getLevel47Score() {
        return level47Score;
    }

    public long getLevel70Score() {
        return level70Score;
    }

    public long getLevel94Score() {
        return level94Score;
    }

    public boolean isOwnPinMoon() {
        return ownPinMoon;
    }

    public void setOwnRoboGreen(boolean ownRoboGreen) {
        this.ownRoboGreen = ownRoboGreen;
    }

    public int getLevel112Stars() {
        return level112Stars;
    }

    public int getLevel136Stars() {
        return level136Stars;
    }

    public int getLevel23Stars() {
        return level23Stars;
    }

    public int getLevel47Stars() {
        return level47Stars;
    }

    public int getLevel70Stars() {
        return level70Stars;
    }

    public int getLevel94Stars() {
        return level94Stars;
    }

    public boolean isOwnPunkMoon() {
        return ownPunkMoon;
    }

    public void setOwnRoboModern(boolean ownRoboModern) {
        this.ownRoboModern = ownRoboModern;
    }

    public long getLevel113Score() {
        return level113Score;
    }

    public long getLevel137Score() {
        return level137Score;
    }

    public long getLevel24Score() {
        return level24Score;
    }

    public long getLevel48Score() {
        return level48Score;
    }

    /**
     * Level 71 is the last level before levelBoss8.
     */
    public long getLevel71Score() {
        return level71Score;
    }

    public long getLevel95Score() {
        return level95Score;
    }

    public boolean isOwnPurplemec() {
        return ownPurplemec;
    }

    public void setOwnRoboShield(boolean ownRoboShield) {
        this.ownRoboShield = ownRoboShield;
    }

    public int getLevel113Stars() {
        return level113Stars;
    }

    public int getLevel137Stars() {
        return level137Stars;
    }

    public int getLevel24Stars() {
        return level24Stars;
    }

    public int getLevel48Stars() {
        return level48Stars;
    }

    public int getLevel71Stars() {
        return level71Stars;
    }

    public int getLevel95Stars() {
        return level95Stars;
    }

    public boolean isOwnRoboGreen() {
        return ownRoboGreen;
    }

    public void setOwnSubmou(boolean ownSubmou) {
        this.ownSubmou = ownSubmou;
    }

    public long getLevel114Score() {
        return level114Score;
    }

    public long getLevel138Score() {
        return level138Score;
    }

    public long getLevel25Score() {
        return level25Score;
    }

    public long getLevel49Score() {
        return level49Score;
    }

    /**
     * Level 72 is the first level after levelBoss8.
     */
    public long getLevel72Score() {
        return level72Score;
    }

    public long getLevel96Score() {
        return level96Score;
    }

    public boolean isOwnRoboModern() {
        return ownRoboModern;
    }

    public void setOwnTomaMoon(boolean ownTomaMoon) {
        this.ownTomaMoon = ownTomaMoon;
    }

    public int getLevel114Stars() {
        return level114Stars;
    }

    public int getLevel138Stars() {
        return level138Stars;
    }

    public int getLevel25Stars() {
        return level25Stars;
    }

    public int getLevel49Stars() {
        return level49Stars;
    }

    public int getLevel72Stars() {
        return level72Stars;
    }

    public int getLevel96Stars() {
        return level96Stars;
    }

    public boolean isOwnRoboShield() {
        return ownRoboShield;
    }

    public void setOwnTrident(boolean ownTrident) {
        this.ownTrident = ownTrident;
    }

    public long getLevel115Score() {
        return level115Score;
    }

    public long getLevel139Score() {
        return level139Score;
    }

    public long getLevel26Score() {
        return level26Score;
    }

    /**
     * Matches getLevelScore(4), and it is 0 for a new save.
     */
    public long getLevel4Score() {
        return level4Score;
    }

    public long getLevel73Score() {
        return level73Score;
    }

    public long getLevel97Score() {
        return level97Score;
    }

    public boolean isOwnSubmou() {
        return ownSubmou;
    }

    public void setOwnZorde(boolean ownZorde) {
        this.ownZorde = ownZorde;
    }

    public int getLevel115Stars() {
        return level115Stars;
    }

    public int getLevel139Stars() {
        return level139Stars;
    }

    public int getLevel26Stars() {
        return level26Stars;
    }

    public int getLevel4Stars() {
        return level4Stars;
    }

    public int getLevel73Stars() {
        return level73Stars;
    }

    public int getLevel97Stars() {
        return level97Stars;
    }

    public boolean isOwnTomaMoon() {
        return ownTomaMoon;
    }

    public long getLevel116Score() {
        return level116Score;
    }

    /**
     * Level 13 lies between levelBoss2 and levelBoss3, and the value matches getLevelScore(13).
     */
    public long getLevel13Score() {
        return level13Score;
    }

    public long getLevel27Score() {
        return level27Score;
    }

    public long getLevel50Score() {
        return level50Score;
    }

    public long getLevel74Score() {
        return level74Score;
    }

    public long getLevel98Score() {
        return level98Score;
    }

    public boolean isOwnTrident() {
        return ownTrident;
    }

    public int getLevel116Stars() {
        return level116Stars;
    }

    public int getLevel13Stars() {
        return level13Stars;
    }

    public int getLevel27Stars() {
        return level27Stars;
    }

    public int getLevel50Stars() {
        return level50Stars;
    }

    public int getLevel74Stars() {
        return level74Stars;
    }

    public int getLevel98Stars() {
        return level98Stars;
    }

    public boolean isOwnZorde() {
        return ownZorde;
    }

    public long getLevel117Score() {
        return level117Score;
    }

    public long getLevel140Score() {
        return level140Score;
    }

    public long getLevel28Score() {
        return level28Score;
    }

    /**
     * Level 51 is the last level before levelBoss6.
     */
    public long getLevel51Score() {
        return level51Score;
    }

    public long getLevel75Score() {
        return level75Score;
    }

    public long getLevel99Score() {
        return level99Score;
    }

    /**
     * Looks only at removeAds, so a true noAds value does not make this return true.
     */
    public boolean isRemoveAds() {
        return removeAds;
    }

    public int getLevel117Stars() {
        return level117Stars;
    }

    public int getLevel140Stars() {
        return level140Stars;
    }

    public int getLevel28Stars() {
        return level28Stars;
    }

    public int getLevel51Stars() {
        return level51Stars;
    }

    public int getLevel75Stars() {
        return level75Stars;
    }

    public int getLevel99Stars() {
        return level99Stars;
    }

    /**
     * Returns the flag as stored or loaded. Setting it through setUnlockAllMonster has no effect
     * on any isOwn getter in this class.
     */
    public boolean isUnlockAllMonster() {
        return unlockAllMonster;
    }

    public long getLevel118Score() {
        return level118Score;
    }

    public long getLevel141Score() {
        return level141Score;
    }

    public long getLevel29Score() {
        return level29Score;
    }

    /**
     * Level 52 is the first level after levelBoss6.
     */
    public long getLevel52Score() {
        return level52Score;
    }

    public long getLevel76Score() {
        return level76Score;
    }

    /**
     * Matches getLevelScore(9).
     */
    public long getLevel9Score() {
        return level9Score;
    }

    /**
     * Replaces the selected actor index with any int, including 0 or a negative number. The
     * default of 1 applies only when no actorIndex key was loaded.
     */
    public void setActorIndex(int actorIndex) {
        this.actorIndex = actorIndex;
    }

    public int getLevel118Stars() {
        return level118Stars;
    }

    public int getLevel141Stars() {
        return level141Stars;
    }

    public int getLevel29Stars() {
        return level29Stars;
    }

    public int getLevel52Stars() {
        return level52Stars;
    }

    public int getLevel76Stars() {
        return level76Stars;
    }

    public int getLevel9Stars() {
        return level9Stars;
    }

    /**
     * Overwrites unconditionally, so passing 3 when the stored value is 10 lowers it to 3. A
     * caller that only wants to raise it compares with getCurrentMaxLevel first.
     */
    public void setCurrentMaxLevel(int currentMaxLevel) {
        this.currentMaxLevel = currentMaxLevel;
    }

    public long getLevel119Score() {
        return level119Score;
    }

    public long getLevel142Score() {
        return level142Score;
    }

    /**
     * Level 2 is the first level declared after levelBoss1, and getLevelScore(2) returns this same
     * field.
     */
    public long getLevel2Score() {
        return level2Score;
    }

    public long getLevel53Score() {
        return level53Score;
    }

    public long getLevel77Score() {
        return level77Score;
    }

    /**
     * Maps a level number to its score field, with one case per level from 1 to 150, and returns
     * -1 for any other number, including 0 and negatives. Because it takes a parameter, Jackson
     * does not treat it as a property getter. For example, getLevelScore(12) returns level12Score,
     * the field declared right after levelBoss2Score, while getLevelScore(151) returns -1.
     */
    public long getLevelScore(int level) {
        switch (level) {
            // Level numbers start at 1, so case 1 reads the first field pair, and 0 falls through
            // to the default.
            case 1:
                return level1Score;
            case 2:
                return level2Score;
            case 3:
                return level3Score;
            case 4:
                return level4Score;
            case 5:
                return level5Score;
            case 6:
                return level6Score;
            case 7:
                return level7Score;
            case 8:
                return level8Score;
            case 9:
                return level9Score;
            case 10:
                return level10Score;
            case 11:
                return level11Score;
            case 12:
                return level12Score;
            case 13:
                return level13Score;
            case 14:
                return level14Score;
            case 15:
                return level15Score;
            case 16:
                return level16Score;
            case 17:
                return level17Score;
            case 18:
                return level18Score;
            case 19:
                return level19Score;
            case 20:
                return level20Score;
            case 21:
                return level21Score;
            case 22:
                return level22Score;
            case 23:
                return level23Score;
            case 24:
                return level24Score;
            case 25:
                return level25Score;
            case 26:
                return level26Score;
            case 27:
                return level27Score;
            case 28:
                return level28Score;
            case 29:
                return level29Score;
            case 30:
                return level30Score;
            case 31:
                return level31Score;
            // Case 32 reads level32Score, which follows levelBoss4Score in the declarations. Boss
            // entries take no case numbers, so no gap has to be skipped.
            case 32:
                return level32Score;
            case 33:
                return level33Score;
            case 34:
                return level34Score;
            case 35:
                return level35Score;
            case 36:
                return level36Score;
            case 37:
                return level37Score;
            case 38:
                return level38Score;
            case 39:
                return level39Score;
            case 40:
                return level40Score;
            case 41:
                return level41Score;
            case 42:
                return level42Score;
            case 43:
                return level43Score;
            case 44:
                return level44Score;
            case 45:
                return level45Score;
            case 46:
                return level46Score;
            case 47:
                return level47Score;
            case 48:
                return level48Score;
            case 49:
                return level49Score;
            case 50:
                return level50Score;
            case 51:
                return level51Score;
            case 52:
                return level52Score;
            case 53:
                return level53Score;
            case 54:
                return level54Score;
            case 55:
                return level55Score;
            case 56:
                return level56Score;
            case 57:
                return level57Score;
            case 58:
                return level58Score;
            case 59:
                return level59Score;
            case 60:
                return level60Score;
            case 61:
                return level61Score;
            case 62:
                return level62Score;
            case 63:
                return level63Score;
            case 64:
                return level64Score;
            case 65:
                return level65Score;
            case 66:
                return level66Score;
            case 67:
                return level67Score;
            case 68:
                return level68Score;
            case 69:
                return level69Score;
            case 70:
                return level70Score;
            case 71:
                return level71Score;
            case 72:
                return level72Score;
            case 73:
                return level73Score;
            case 74:
                return level74Score;
            case 75:
                return level75Score;
            case 76:
                return level76Score;
            case 77:
                return level77Score;
            case 78:
                return level78Score;
            case 79:
                return level79Score;
            case 80:
                return level80Score;
            case 81:
                return level81Score;
            case 82:
                return level82Score;
            case 83:
                return level83Score;
            case 84:
                return level84Score;
            case 85:
                return level85Score;
            case 86:
                return level86Score;
            case 87:
                return level87Score;
            case 88:
                return level88Score;
            case 89:
                return level89Score;
            case 90:
                return level90Score;
            case 91:
                return level91Score;
            case 92:
                return level92Score;
            case 93:
                return level93Score;
            case 94:
                return level94Score;
            case 95:
                return level95Score;
            case 96:
                return level96Score;
            case 97:
                return level97Score;
            case 98:
                return level98Score;
            case 99:
                return level99Score;
            case 100:
                return level100Score;
            case 101:
                return level101Score;
            case 102:
                return level102Score;
            case 103:
                return level103Score;
            case 104:
                return level104Score;
            case 105:
                return level105Score;
            case 106:
                return level106Score;
            case 107:
                return level107Score;
            case 108:
                return level108Score;
            case 109:
                return level109Score;
            case 110:
                return level110Score;
            case 111:
                return level111Score;
            case 112:
                return level112Score;
            case 113:
                return level113Score;
            case 114:
                return level114Score;
            case 115:
                return level115Score;
            case 116:
                return level116Score;
            case 117:
                return level117Score;
            case 118:
                return level118Score;
            case 119:
                return level119Score;
            case 120:
                return level120Score;
            case 121:
                return level121Score;
            case 122:
                return level122Score;
            case 123:
                return level123Score;
            case 124:
                return level124Score;
            case 125:
                return level125Score;
            case 126:
                return level126Score;
            case 127:
                return level127Score;
            case 128:
                return level128Score;
            case 129:
                return level129Score;
            case 130:
                return level130Score;
            case 131:
                return level131Score;
            case 132:
                return level132Score;
            case 133:
                return level133Score;
            case 134:
                return level134Score;
            case 135:
                return level135Score;
            case 136:
                return level136Score;
            case 137:
                return level137Score;
            case 138:
                return level138Score;
            case 139:
                return level139Score;
            case 140:
                return level140Score;
            case 141:
                return level141Score;
            case 142:
                return level142Score;
            case 143:
                return level143Score;
            case 144:
                return level144Score;
            case 145:
                return level145Score;
            case 146:
                return level146Score;
            case 147:
                return level147Score;
            case 148:
                return level148Score;
            case 149:
                return level149Score;
            // The highest case; any larger number goes to the default.
            case 150:
                return level150Score;
            // Returning -1 keeps an out-of-range number apart from 0, the stored value of a level
            // with no score. A caller summing scores over a range should leave out -1 results, or
            // a sum over levels 149 to 151 would be one too low.
            default:
                return -1;
        }
    }

    /**
     * Replaces the flag in memory; the new value outlives a restart only after this object is
     * serialized.
     */
    public void setFirstOpen(boolean firstOpen) {
        this.firstOpen = firstOpen;
    }

    /**
     * Sets only the actor 19 flag. The flags for actors 20, 21 and 24 are separate fields with
     * their own setters.
     */
    public void setActor19Collected(boolean actor19Collected) {
        this.actor19Collected = actor19Collected;
    }

    public int getLevel119Stars() {
        return level119Stars;
    }

    public int getLevel142Stars() {
        return level142Stars;
    }

    public int getLevel2Stars() {
        return level2Stars;
    }

    public int getLevel53Stars() {
        return level53Stars;
    }

    public int getLevel77Stars() {
        return level77Stars;
    }

    /**
     * The same mapping as getLevelScore, but over the stars fields, returning the int as stored.
     * Level 0, negative numbers and numbers above 150 give -1. getLevelStars(41) returns
     * level41Stars, even though levelBoss5 is declared right after it.
     */
    public int getLevelStars(int level) {
        switch (level) {
            // Level numbers are 1-based here as in getLevelScore.
            case 1:
                return level1Stars;
            case 2:
                return level2Stars;
            case 3:
                return level3Stars;
            case 4:
                return level4Stars;
            case 5:
                return level5Stars;
            case 6:
                return level6Stars;
            case 7:
                return level7Stars;
            case 8:
                return level8Stars;
            case 9:
                return level9Stars;
            case 10:
                return level10Stars;
            case 11:
                return level11Stars;
            case 12:
                return level12Stars;
            case 13:
                return level13Stars;
            case 14:
                return level14Stars;
            case 15:
                return level15Stars;
            case 16:
                return level16Stars;
            case 17:
                return level17Stars;
            case 18:
                return level18Stars;
            case 19:
                return level19Stars;
            case 20:
                return level20Stars;
            case 21:
                return level21Stars;
            case 22:
                return level22Stars;
            case 23:
                return level23Stars;
            case 24:
                return level24Stars;
            case 25:
                return level25Stars;
            case 26:
                return level26Stars;
            case 27:
                return level27Stars;
            case 28:
                return level28Stars;
            case 29:
                return level29Stars;
            case 30:
                return level30Stars;
            case 31:
                return level31Stars;
            case 32:
                return level32Stars;
            case 33:
                return level33Stars;
            case 34:
                return level34Stars;
            case 35:
                return level35Stars;
            case 36:
                return level36Stars;
            case 37:
                return level37Stars;
            case 38:
                return level38Stars;
            case 39:
                return level39Stars;
            case 40:
                return level40Stars;
            case 41:
                return level41Stars;
            case 42:
                return level42Stars;
            case 43:
                return level43Stars;
            case 44:
                return level44Stars;
            case 45:
                return level45Stars;
            case 46:
                return level46Stars;
            case 47:
                return level47Stars;
            case 48:
                return level48Stars;
            case 49:
                return level49Stars;
            case 50:
                return level50Stars;
            case 51:
                return level51Stars;
            case 52:
                return level52Stars;
            case 53:
                return level53Stars;
            case 54:
                return level54Stars;
            case 55:
                return level55Stars;
            case 56:
                return level56Stars;
            case 57:
                return level57Stars;
            case 58:
                return level58Stars;
            case 59:
                return level59Stars;
            case 60:
                return level60Stars;
            case 61:
                return level61Stars;
            case 62:
                return level62Stars;
            case 63:
                return level63Stars;
            case 64:
                return level64Stars;
            case 65:
                return level65Stars;
            case 66:
                return level66Stars;
            case 67:
                return level67Stars;
            case 68:
                return level68Stars;
            case 69:
                return level69Stars;
            case 70:
                return level70Stars;
            case 71:
                return level71Stars;
            case 72:
                return level72Stars;
            case 73:
                return level73Stars;
            case 74:
                return level74Stars;
            case 75:
                return level75Stars;
            case 76:
                return level76Stars;
            case 77:
                return level77Stars;
            case 78:
                return level78Stars;
            case 79:
                return level79Stars;
            case 80:
                return level80Stars;
            case 81:
                return level81Stars;
            case 82:
                return level82Stars;
            case 83:
                return level83Stars;
            case 84:
                return level84Stars;
            case 85:
                return level85Stars;
            case 86:
                return level86Stars;
            case 87:
                return level87Stars;
            case 88:
                return level88Stars;
            case 89:
                return level89Stars;
            case 90:
                return level90Stars;
            case 91:
                return level91Stars;
            case 92:
                return level92Stars;
            case 93:
                return level93Stars;
            case 94:
                return level94Stars;
            case 95:
                return level95Stars;
            case 96:
                return level96Stars;
            case 97:
                return level97Stars;
            case 98:
                return level98Stars;
            case 99:
                return level99Stars;
            case 100:
                return level100Stars;
            case 101:
                return level101Stars;
            case 102:
                return level102Stars;
            case 103:
                return level103Stars;
            case 104:
                return level104Stars;
            case 105:
                return level105Stars;
            case 106:
                return level106Stars;
            case 107:
                return level107Stars;
            case 108:
                return level108Stars;
            case 109:
                return level109Stars;
            case 110:
                return level110Stars;
            case 111:
                return level111Stars;
            case 112:
                return level112Stars;
            case 113:
                return level113Stars;
            case 114:
                return level114Stars;
            case 115:
                return level115Stars;
            case 116:
                return level116Stars;
            case 117:
                return level117Stars;
            case 118:
                return level118Stars;
            case 119:
                return level119Stars;
            case 120:
                return level120Stars;
            case 121:
                return level121Stars;
            case 122:
                return level122Stars;
            case 123:
                return level123Stars;
            case 124:
                return level124Stars;
            case 125:
                return level125Stars;
            case 126:
                return level126Stars;
            case 127:
                return level127Stars;
            case 128:
                return level128Stars;
            case 129:
                return level129Stars;
            case 130:
                return level130Stars;
            case 131:
                return level131Stars;
            case 132:
                return level132Stars;
            case 133:
                return level133Stars;
            case 134:
                return level134Stars;
            case 135:
                return level135Stars;
            case 136:
                return level136Stars;
            case 137:
                return level137Stars;
            case 138:
                return level138Stars;
            case 139:
                return level139Stars;
            case 140:
                return level140Stars;
            case 141:
                return level141Stars;
            case 142:
                return level142Stars;
            case 143:
                return level143Stars;
            case 144:
                return level144Stars;
            case 145:
                return level145Stars;
            case 146:
                return level146Stars;
            case 147:
                return level147Stars;
            case 148:
                return level148Stars;
            case 149:
                return level149Stars;
            case 150:
                // The top case; getLevelStars(150) and getLevel150Stars return the same field.
                return level150Stars;
            // -1 also differs from the unrecorded value 0. A check like stars > 0 treats both
            // cases alike, while stars == 0 matches only real levels with nothing stored.
            default:
                return -1;
        }
    }

    /**
     * Writes the score for a level from 1 to 150 into its field, overwriting any earlier value,
     * even a higher one. With no default case, any other number leaves every field untouched and
     * raises no error. For example, setLevelScore(5, 900L) after a stored 1200 leaves level5Score
     * at 900, and setLevelScore(0, 900L) changes nothing.
     */
    public void setLevelScore(int level, long score) {
        switch (level) {
            // Each case ends in break. Without one, execution would fall through and write the
            // same score into the next level as well.
            case 1:
                level1Score = score;
                break;
            case 2:
                level2Score = score;
                break;
            case 3:
                level3Score = score;
                break;
            case 4:
                level4Score = score;
                break;
            case 5:
                level5Score = score;
                break;
            case 6:
                level6Score = score;
                break;
            case 7:
                level7Score = score;
                break;
            case 8:
                level8Score = score;
                break;
            case 9:
                level9Score = score;
                break;
            case 10:
                level10Score = score;
                break;
            case 11:
                level11Score = score;
                break;
            case 12:
                level12Score = score;
                break;
            case 13:
                level13Score = score;
                break;
            case 14:
                level14Score = score;
                break;
            case 15:
                level15Score = score;
                break;
            case 16:
                level16Score = score;
                break;
            case 17:
                level17Score = score;
                break;
            case 18:
                level18Score = score;
                break;
            case 19:
                level19Score = score;
                break;
            case 20:
                level20Score = score;
                break;
            case 21:
                level21Score = score;
                break;
            case 22:
                level22Score = score;
                break;
            case 23:
                level23Score = score;
                break;
            case 24:
                level24Score = score;
                break;
            case 25:
                level25Score = score;
                break;
            case 26:
                level26Score = score;
                break;
            case 27:
                level27Score = score;
                break;
            case 28:
                level28Score = score;
                break;
            case 29:
                level29Score = score;
                break;
            case 30:
                level30Score = score;
                break;
            case 31:
                level31Score = score;
                break;
            case 32:
                level32Score = score;
                break;
            case 33:
                level33Score = score;
                break;
            case 34:
                level34Score = score;
                break;
            case 35:
                level35Score = score;
                break;
            case 36:
                level36Score = score;
                break;
            case 37:
                level37Score = score;
                break;
            case 38:
                level38Score = score;
                break;
            case 39:
                level39Score = score;
                break;
            case 40:
                level40Score = score;
                break;
            case 41:
                level41Score = score;
                break;
            case 42:
                level42Score = score;
                break;
            case 43:
                level43Score = score;
                break;
            case 44:
                level44Score = score;
                break;
            case 45:
                level45Score = score;
                break;
            case 46:
                level46Score = score;
                break;
            case 47:
                level47Score = score;
                break;
            case 48:
                level48Score = score;
                break;
            case 49:
                level49Score = score;
                break;
            case 50:
                level50Score = score;
                break;
            case 51:
                level51Score = score;
                break;
            case 52:
                level52Score = score;
                break;
            case 53:
                level53Score = score;
                break;
            case 54:
                level54Score = score;
                break;
            case 55:
                level55Score = score;
                break;
            case 56:
                level56Score = score;
                break;
            case 57:
                level57Score = score;
                break;
            case 58:
                level58Score = score;
                break;
            case 59:
                level59Score = score;
                break;
            case 60:
                level60Score = score;
                break;
            case 61:
                level61Score = score;
                break;
            case 62:
                level62Score = score;
                break;
            case 63:
                level63Score = score;
                break;
            case 64:
                level64Score = score;
                break;
            case 65:
                level65Score = score;
                break;
            case 66:
                level66Score = score;
                break;
            case 67:
                level67Score = score;
                break;
            case 68:
                level68Score = score;
                break;
            case 69:
                level69Score = score;
                break;
            case 70:
                level70Score = score;
                break;
            case 71:
                level71Score = score;
                break;
            case 72:
                level72Score = score;
                break;
            case 73:
                level73Score = score;
                break;
            case 74:
                level74Score = score;
                break;
            case 75:
                level75Score = score;
                break;
            case 76:
                level76Score = score;
                break;
            case 77:
                level77Score = score;
                break;
            case 78:
                level78Score = score;
                break;
            case 79:
                level79Score = score;
                break;
            case 80:
                level80Score = score;
                break;
            case 81:
                level81Score = score;
                break;
            case 82:
                level82Score = score;
                break;
            case 83:
                level83Score = score;
                break;
            case 84:
                level84Score = score;
                break;
            case 85:
                level85Score = score;
                break;
            case 86:
                level86Score = score;
                break;
            case 87:
                level87Score = score;
                break;
            case 88:
                level88Score = score;
                break;
            case 89:
                level89Score = score;
                break;
            case 90:
                level90Score = score;
                break;
            case 91:
                level91Score = score;
                break;
            case 92:
                level92Score = score;
                break;
            case 93:
                level93Score = score;
                break;
            case 94:
                level94Score = score;
                break;
            case 95:
                level95Score = score;
                break;
            case 96:
                level96Score = score;
                break;
            case 97:
                level97Score = score;
                break;
            case 98:
                level98Score = score;
                break;
            case 99:
                level99Score = score;
                break;
            case 100:
                level100Score = score;
                break;
            case 101:
                level101Score = score;
                break;
            case 102:
                level102Score = score;
                break;
            case 103:
                level103Score = score;
                break;
            case 104:
                level104Score = score;
                break;
            case 105:
                level105Score = score;
                break;
            case 106:
                level106Score = score;
                break;
            case 107:
                level107Score = score;
                break;
            case 108:
                level108Score = score;
                break;
            case 109:
                level109Score = score;
                break;
            case 110:
                level110Score = score;
                break;
            case 111:
                level111Score = score;
                break;
            case 112:
                level112Score = score;
                break;
            case 113:
                level113Score = score;
                break;
            case 114:
                level114Score = score;
                break;
            case 115:
                level115Score = score;
                break;
            case 116:
                level116Score = score;
                break;
            case 117:
                level117Score = score;
                break;
            case 118:
                level118Score = score;
                break;
            case 119:
                level119Score = score;
                break;
            case 120:
                level120Score = score;
                break;
            case 121:
                level121Score = score;
                break;
            case 122:
                level122Score = score;
                break;
            case 123:
                level123Score = score;
                break;
            case 124:
                level124Score = score;
                break;
            case 125:
                level125Score = score;
                break;
            case 126:
                level126Score = score;
                break;
            case 127:
                level127Score = score;
                break;
            case 128:
                level128Score = score;
                break;
            case 129:
                level129Score = score;
                break;
            case 130:
                level130Score = score;
                break;
            case 131:
                level131Score = score;
                break;
            case 132:
                level132Score = score;
                break;
            case 133:
                level133Score = score;
                break;
            case 134:
                level134Score = score;
                break;
            case 135:
                level135Score = score;
                break;
            case 136:
                level136Score = score;
                break;
            case 137:
                level137Score = score;
                break;
            case 138:
                level138Score = score;
                break;
            case 139:
                level139Score = score;
                break;
            case 140:
                level140Score = score;
                break;
            case 141:
                level141Score = score;
                break;
            case 142:
                level142Score = score;
                break;
            case 143:
                level143Score = score;
                break;
            case 144:
                level144Score = score;
                break;
            case 145:
                level145Score = score;
                break;
            case 146:
                level146Score = score;
                break;
            case 147:
                level147Score = score;
                break;
            case 148:
                level148Score = score;
                break;
            case 149:
                level149Score = score;
                break;
            // The highest level this setter writes; setLevelScore(151, s) is ignored.
            case 150:
                level150Score = score;
                break;
        }
    }

    /**
     * Sets only the actor 20 flag in memory.
     */
    public void setActor20Collected(boolean actor20Collected) {
        this.actor20Collected = actor20Collected;
    }

    public long getLevel11Score() {
        return level11Score;
    }

    public long getLevel143Score() {
        return level143Score;
    }

    public long getLevel30Score() {
        return level30Score;
    }

    public long getLevel54Score() {
        return level54Score;
    }

    public long getLevel78Score() {
        return level78Score;
    }

    /**
     * Returns the stored count, which may be negative after add calls with large negative amounts.
     */
    public int getNumberOfBombs() {
        return numberOfBombs;
    }

    /**
     * Stores any int as the star count of a level from 1 to 150, overwriting the previous value
     * without a range check. With no default case, other level numbers are ignored.
     * setLevelStars(3, 2) after 3 stars leaves 2, so keeping the best result means comparing with
     * getLevelStars(3) first.
     */
    public void setLevelStars(int level, int stars) {
        switch (level) {
            case 1:
                level1Stars = stars;
                break;
            case 2:
                level2Stars = stars;
                break;
            case 3:
                level3Stars = stars;
                break;
            case 4:
                level4Stars = stars;
                break;
            case 5:
                level5Stars = stars;
                break;
            case 6:
                level6Stars = stars;
                break;
            case 7:
                level7Stars = stars;
                break;
            case 8:
                level8Stars = stars;
                break;
            case 9:
                level9Stars = stars;
                break;
            case 10:
                level10Stars = stars;
                break;
            case 11:
                level11Stars = stars;
                break;
            case 12:
                level12Stars = stars;
                break;
            case 13:
                level13Stars = stars;
                break;
            case 14:
                level14Stars = stars;
                break;
            case 15:
                level15Stars = stars;
                break;
            case 16:
                level16Stars = stars;
                break;
            case 17:
                level17Stars = stars;
                break;
            case 18:
                level18Stars = stars;
                break;
            case 19:
                level19Stars = stars;
                break;
            case 20:
                level20Stars = stars;
                break;
            case 21:
                level21Stars = stars;
                break;
            case 22:
                level22Stars = stars;
                break;
            case 23:
                level23Stars = stars;
                break;
            case 24:
                level24Stars = stars;
                break;
            case 25:
                level25Stars = stars;
                break;
            case 26:
                level26Stars = stars;
                break;
            case 27:
                level27Stars = stars;
                break;
            case 28:
                level28Stars = stars;
                break;
            case 29:
                level29Stars = stars;
                break;
            case 30:
                level30Stars = stars;
                break;
            case 31:
                level31Stars = stars;
                break;
            case 32:
                level32Stars = stars;
                break;
            case 33:
                level33Stars = stars;
                break;
            case 34:
                level34Stars = stars;
                break;
            case 35:
                level35Stars = stars;
                break;
            case 36:
                level36Stars = stars;
                break;
            case 37:
                // The this qualifier makes no difference here; like every other case, it assigns
                // the field of this object.
                this.level37Stars = stars;
                break;
            case 38:
                level38Stars = stars;
                break;
            case 39:
                level39Stars = stars;
                break;
            case 40:
                level40Stars = stars;
                break;
            case 41:
                level41Stars = stars;
                break;
            case 42:
                level42Stars = stars;
                break;
            case 43:
                level43Stars = stars;
                break;
            case 44:
                level44Stars = stars;
                break;
            case 45:
                level45Stars = stars;
                break;
            case 46:
                level46Stars = stars;
                break;
            case 47:
                level47Stars = stars;
                break;
            case 48:
                level48Stars = stars;
                break;
            case 49:
                level49Stars = stars;
                break;
            case 50:
                level50Stars = stars;
                break;
            case 51:
                level51Stars = stars;
                break;
            case 52:
                level52Stars = stars;
                break;
            case 53:
                level53Stars = stars;
                break;
            case 54:
                level54Stars = stars;
                break;
            case 55:
                level55Stars = stars;
                break;
            case 56:
                level56Stars = stars;
                break;
            case 57:
                level57Stars = stars;
                break;
            case 58:
                level58Stars = stars;
                break;
            case 59:
                level59Stars = stars;
                break;
            case 60:
                level60Stars = stars;
                break;
            case 61:
                level61Stars = stars;
                break;
            case 62:
                level62Stars = stars;
                break;
            case 63:
                level63Stars = stars;
                break;
            case 64:
                level64Stars = stars;
                break;
            case 65:
                level65Stars = stars;
                break;
            case 66:
                level66Stars = stars;
                break;
            case 67:
                level67Stars = stars;
                break;
            case 68:
                level68Stars = stars;
                break;
            case 69:
                level69Stars = stars;
                break;
            case 70:
                level70Stars = stars;
                break;
            case 71:
                level71Stars = stars;
                break;
            case 72:
                level72Stars = stars;
                break;
            case 73:
                level73Stars = stars;
                break;
            case 74:
                level74Stars = stars;
                break;
            case 75:
                level75Stars = stars;
                break;
            case 76:
                level76Stars = stars;
                break;
            case 77:
                level77Stars = stars;
                break;
            case 78:
                level78Stars = stars;
                break;
            case 79:
                level79Stars = stars;
                break;
            case 80:
                level80Stars = stars;
                break;
            case 81:
                level81Stars = stars;
                break;
            case 82:
                level82Stars = stars;
                break;
            case 83:
                level83Stars = stars;
                break;
            case 84:
                level84Stars = stars;
                break;
            case 85:
                level85Stars = stars;
                break;
            case 86:
                level86Stars = stars;
                break;
            case 87:
                level87Stars = stars;
                break;
            case 88:
                level88Stars = stars;
                break;
            case 89:
                level89Stars = stars;
                break;
            case 90:
                level90Stars = stars;
                break;
            case 91:
                level91Stars = stars;
                break;
            case 92:
                level92Stars = stars;
                break;
            case 93:
                level93Stars = stars;
                break;
            case 94:
                level94Stars = stars;
                break;
            case 95:
                level95Stars = stars;
                break;
            case 96:
                level96Stars = stars;
                break;
            case 97:
                level97Stars = stars;
                break;
            case 98:
                level98Stars = stars;
                break;
            case 99:
                level99Stars = stars;
                break;
            case 100:
                level100Stars = stars;
                break;
            case 101:
                level101Stars = stars;
                break;
            case 102:
                level102Stars = stars;
                break;
            case 103:
                level103Stars = stars;
                break;
            case 104:
                level104Stars = stars;
                break;
            case 105:
                level105Stars = stars;
                break;
            case 106:
                level106Stars = stars;
                break;
            case 107:
                level107Stars = stars;
                break;
            case 108:
                level108Stars = stars;
                break;
            case 109:
                level109Stars = stars;
                break;
            case 110:
                level110Stars = stars;
                break;
            case 111:
                level111Stars = stars;
                break;
            case 112:
                level112Stars = stars;
                break;
            case 113:
                level113Stars = stars;
                break;
            case 114:
                level114Stars = stars;
                break;
            case 115:
                level115Stars = stars;
                break;
            case 116:
                level116Stars = stars;
                break;
            case 117:
                level117Stars = stars;
                break;
            case 118:
                level118Stars = stars;
                break;
            case 119:
                level119Stars = stars;
                break;
            case 120:
                level120Stars = stars;
                break;
            case 121:
                level121Stars = stars;
                break;
            case 122:
                level122Stars = stars;
                break;
            case 123:
                level123Stars = stars;
                break;
            case 124:
                level124Stars = stars;
                break;
            case 125:
                level125Stars = stars;
                break;
            case 126:
                level126Stars = stars;
                break;
            case 127:
                level127Stars = stars;
                break;
            case 128:
                level128Stars = stars;
                break;
            case 129:
                level129Stars = stars;
                break;
            case 130:
                level130Stars = stars;
                break;
            case 131:
                level131Stars = stars;
                break;
            case 132:
                level132Stars = stars;
                break;
            case 133:
                level133Stars = stars;
                break;
            case 134:
                level134Stars = stars;
                break;
            case 135:
                level135Stars = stars;
                break;
            case 136:
                level136Stars = stars;
                break;
            case 137:
                level137Stars = stars;
                break;
            case 138:
                level138Stars = stars;
                break;
            case 139:
                level139Stars = stars;
                break;
            case 140:
                level140Stars = stars;
                break;
            case 141:
                level141Stars = stars;
                break;
            case 142:
                level142Stars = stars;
                break;
            case 143:
                level143Stars = stars;
                break;
            case 144:
                level144Stars = stars;
                break;
            case 145:
                level145Stars = stars;
                break;
            case 146:
                level146Stars = stars;
                break;
            case 147:
                level147Stars = stars;
                break;
            case 148:
                level148Stars = stars;
                break;
            case 149:
                level149Stars = stars;
                break;
            // The last case. Stars for level 151 or higher, and for 0 or below, are dropped
            // without effect.
            case 150:
                level150Stars = stars;
                break;
        }
    }

    public void setActor21Collected(boolean actor21Collected) {
        this.actor21Collected = actor21Collected;
    }

    public int getLevel11Stars() {
        return level11Stars;
    }

    public int getLevel143Stars() {
        return level143Stars;
    }

    public int getLevel30Stars() {
        return level30Stars;
    }

    public int getLevel54Stars() {
        return level54Stars;
    }

    public int getLevel78Stars() {
        return level78Stars;
    }

    public int getNumberOfCoins() {
        return numberOfCoins;
    }

    /**
     * Replaces the bomb count outright, whatever addNumberOfBombs has accumulated.
     */
    public void setNumberOfBombs(int numberOfBombs) {
        this.numberOfBombs = numberOfBombs;
    }

    /**
     * Sets only the actor 24 flag. The collected flags stop at 21 and then skip to 24, and each
     * number is its own field.
     */
    public void setActor24Collected(boolean actor24Collected) {
        this.actor24Collected = actor24Collected;
    }

    public long getLevel120Score() {
        return level120Score;
    }

    public long getLevel144Score() {
        return level144Score;
    }

    public long getLevel31Score() {
        return level31Score;
    }

    public long getLevel55Score() {
        return level55Score;
    }

    public long getLevel79Score() {
        return level79Score;
    }

    /**
     * Returns the stored diamond count, starting at 0.
     */
    public int getNumberOfDiamonds() {
        return numberOfDiamonds;
    }

    /**
     * Replaces the coin total. Calling it after addNumberOfCoins discards the added amount.
     */
    public void setNumberOfCoins(int numberOfCoins) {
        this.numberOfCoins = numberOfCoins;
    }

    /**
     * Adds the signed count directly to the stored int. With 4 bombs, addNumberOfBombs(-1) leaves
     * 3, while addNumberOfBombs(-6) leaves -2, since no floor is applied.
     */
    public void addNumberOfBombs(int count) {
        numberOfBombs += count;
    }

    public int getLevel120Stars() {
        return level120Stars;
    }

    public int getLevel144Stars() {
        return level144Stars;
    }

    public int getLevel31Stars() {
        return level31Stars;
    }

    public int getLevel55Stars() {
        return level55Stars;
    }

    public int getLevel79Stars() {
        return level79Stars;
    }

    public int getNumberOfEggs() {
        return numberOfEggs;
    }

    public void setNumberOfDiamonds(int numberOfDiamonds) {
        this.numberOfDiamonds = numberOfDiamonds;
    }

    /**
     * A plain int addition, so a total of 2147483647 plus addNumberOfCoins(1) wraps to
     * -2147483648. Negative counts subtract.
     */
    public void addNumberOfCoins(int count) {
        this.numberOfCoins += count;
    }

    public long getLevel121Score() {
        return level121Score;
    }

    public long getLevel145Score() {
        return level145Score;
    }

    public long getLevel32Score() {
        return level32Score;
    }

    public long getLevel56Score() {
        return level56Score;
    }

    public long getLevel7Score() {
        return level7Score;
    }

    public int getNumberOfHearts() {
        return numberOfHearts;
    }

    /**
     * Overwrites the egg count; the next addNumberOfEggs starts from this value.
     */
    public void setNumberOfEggs(int numberOfEggs) {
        this.numberOfEggs = numberOfEggs;
    }

    /**
     * Adds a signed amount to the egg count with no bound, so 2 eggs plus addNumberOfEggs(-3)
     * gives -1.
     */
    public void addNumberOfEggs(int count) {
        numberOfEggs += count;
    }

    public int getLevel121Stars() {
        return level121Stars;
    }

    public int getLevel145Stars() {
        return level145Stars;
    }

    public int getLevel32Stars() {
        return level32Stars;
    }

    public int getLevel56Stars() {
        return level56Stars;
    }

    public int getLevel7Stars() {
        return level7Stars;
    }

    public int getNumberOfSuperPowers() {
        return numberOfSuperPowers;
    }

    /**
     * Replaces the heart count. Setting 0 or a negative number is accepted as is.
     */
    public void setNumberOfHearts(int numberOfHearts) {
        this.numberOfHearts = numberOfHearts;
    }

    /**
     * Adds a signed amount to the super power count, with the same unbounded int arithmetic as the
     * other counters.
     */
    public void addNumberOfSuperPowers(int count) {
        numberOfSuperPowers += count;
    }

    public long getLevel122Score() {
        return level122Score;
    }

    public long getLevel146Score() {
        return level146Score;
    }

    public long getLevel33Score() {
        return level33Score;
    }

    public long getLevel57Score() {
        return level57Score;
    }

    public long getLevel80Score() {
        return level80Score;
    }

    /**
     * Reports actor 19's collected flag, false by default.
     */
    public boolean isActor19Collected() {
        return actor19Collected;
    }

    /**
     * Replaces the super power count, overriding any earlier adds.
     */
    public void setNumberOfSuperPowers(int numberOfSuperPowers) {
        this.numberOfSuperPowers = numberOfSuperPowers;
    }

    /**
     * From the default of 3, addNumberOfHearts(-1) gives 2 and addNumberOfHearts(2) gives 5, with
     * no cap at the starting value.
     */
    public void addNumberOfHearts(int count) {
        numberOfHearts += count;
    }

    public int getLevel122Stars() {
        return level122Stars;
    }

    public int getLevel146Stars() {
        return level146Stars;
    }

    public int getLevel33Stars() {
        return level33Stars;
    }

    public int getLevel57Stars() {
        return level57Stars;
    }

    public int getLevel80Stars() {
        return level80Stars;
    }

    public boolean isActor20Collected() {
        return actor20Collected;
    }

    public void setOwnBigHead(boolean ownBigHead) {
        this.ownBigHead = ownBigHead;
    }

    /**
     * Returns the stored index, 1 for a new save.
     */
    public int getActorIndex() {
        return actorIndex;
    }

    public long getLevel123Score() {
        return level123Score;
    }

    public long getLevel147Score() {
        return level147Score;
    }

    public long getLevel34Score() {
        return level34Score;
    }

    public long getLevel58Score() {
        return level58Score;
    }

    public long getLevel81Score() {
        return level81Score;
    }

    public boolean isActor21Collected() {
        return actor21Collected;
    }

    public void setOwnBlueHair(boolean ownBlueHair) {
        this.ownBlueHair = ownBlueHair;
    }

    /**
     * Returns the stored value, starting at 1. It is independent of the per-level fields, so
     * storing stars for level 10 does not raise it.
     */
    public int getCurrentMaxLevel() {
        return currentMaxLevel;
    }

    public int getLevel123Stars() {
        return level123Stars;
    }

    public int getLevel147Stars() {
        return level147Stars;
    }

    public int getLevel34Stars() {
        return level34Stars;
    }

    public int getLevel58Stars() {
        return level58Stars;
    }

    public int getLevel81Stars() {
        return level81Stars;
    }

    /**
     * Reports actor 24's collected flag, which only setActor24Collected or a loaded file changes.
     */
    public boolean isActor24Collected() {
        return actor24Collected;
    }

    public void setOwnBlueMoon(boolean ownBlueMoon) {
        this.ownBlueMoon = ownBlueMoon;
    }

    /**
     * Level 100 is in the run from 92 to 101, between levelBoss10 and levelBoss11.
     */
    public long getLevel100Score() {
        return level100Score;
    }

    public long getLevel124Score() {
        return level124Score;
    }

    public long getLevel148Score() {
        return level148Score;
    }

    public long getLevel35Score() {
        return level35Score;
    }

    public long getLevel59Score() {
        return level59Score;
    }

    public long getLevel82Score() {
        return level82Score;
    }

    /**
     * Reads the same field that classes in this package can also reach directly, so it reflects
     * both setFirstOpen and any direct write.
     */
    public boolean isFirstOpen() {
        return firstOpen;
    }

    public void setOwnBoca(boolean ownBoca) {
        this.ownBoca = ownBoca;
    }

    public int getLevel100Stars() {
        return level100Stars;
    }

    public int getLevel124Stars() {
        return level124Stars;
    }

    public int getLevel148Stars() {
        return level148Stars;
    }

    public int getLevel35Stars() {
        return level35Stars;
    }

    public int getLevel59Stars() {
        return level59Stars;
    }

    public int getLevel82Stars() {
        return level82Stars;
    }

    public boolean isOwnBigHead() {
        return ownBigHead;
    }

    public void setOwnCapaMoon(boolean ownCapaMoon) {
        this.ownCapaMoon = ownCapaMoon;
    }

    /**
     * Level 101 is the last level before levelBoss11.
     */
    public long getLevel101Score() {
        return level101Score;
    }

    public long getLevel125Score() {
        return level125Score;
    }

    public long getLevel149Score() {
        return level149Score;
    }

    public long getLevel36Score() {
        return level36Score;
    }

    /**
     * Matches getLevelScore(5), and it is 0 until a score is stored.
     */
    public long getLevel5Score() {
        return level5Score;
    }

    public long getLevel83Score() {
        return level83Score;
    }

    public boolean isOwnBlueHair() {
        return ownBlueHair;
    }

    public void setOwnCaraMoon(boolean ownCaraMoon) {
        this.ownCaraMoon = ownCaraMoon;
    }

    public int getLevel101Stars() {
        return level101Stars;
    }

    public int getLevel125Stars() {
        return level125Stars;
    }

    public int getLevel149Stars() {
        return level149Stars;
    }

    public int getLevel36Stars() {
        return level36Stars;
    }

    public int getLevel5Stars() {
        return level5Stars;
    }

    public int getLevel83Stars() {
        return level83Stars;
    }

    public boolean isOwnBlueMoon() {
        return ownBlueMoon;
    }

    public void setOwnCascoMoon(boolean ownCascoMoon) {
        this.ownCascoMoon = ownCascoMoon;
    }

    /**
     * Level 102 is the first level after levelBoss11.
     */
    public long getLevel102Score() {
        return level102Score;
    }

    public long getLevel126Score() {
        return level126Score;
    }

    public long getLevel14Score() {
        return level14Score;
    }

    public long getLevel37Score() {
        return level37Score;
    }

    public long getLevel60Score() {
        return level60Score;
    }

    public long getLevel84Score() {
        return level84Score;
    }

    public boolean isOwnBoca() {
        return ownBoca;
    }

    public void setOwnChifreMoon(boolean ownChifreMoon) {
        this.ownChifreMoon = ownChifreMoon;
    }

    public int getLevel102Stars() {
        return level102Stars;
    }

    public int getLevel126Stars() {
        return level126Stars;
    }

    public int getLevel14Stars() {
        return level14Stars;
    }

    public int getLevel37Stars() {
        return level37Stars;
    }

    public int getLevel60Stars() {
        return level60Stars;
    }

    public int getLevel84Stars() {
        return level84Stars;
    }

    public boolean isOwnCapaMoon() {
        return ownCapaMoon;
    }

    public void setOwnCoeMoon(boolean ownCoeMoon) {
        this.ownCoeMoon = ownCoeMoon;
    }

    public long getLevel103Score() {
        return level103Score;
    }

    public long getLevel127Score() {
        return level127Score;
    }

    /**
     * Level 150 is the top case in getLevelScore, and both read level150Score.
     */
    public long getLevel150Score() {
        return level150Score;
    }

    public long getLevel38Score() {
        return level38Score;
    }

    /**
     * Level 61 is the last level before levelBoss7.
     */
    public long getLevel61Score() {
        return level61Score;
    }

    public long getLevel85Score() {
        return level85Score;
    }

    public boolean isOwnCaraMoon() {
        return ownCaraMoon;
    }

    public void setOwnCoguMoon(boolean ownCoguMoon) {
        this.ownCoguMoon = ownCoguMoon;
    }

    public int getLevel103Stars() {
        return level103Stars;
    }

    public int getLevel127Stars() {
        return level127Stars;
    }

    public int getLevel150Stars() {
        return level150Stars;
    }

    public int getLevel38Stars() {
        return level38Stars;
    }

    public int getLevel61Stars() {
        return level61Stars;
    }

    public int getLevel85Stars() {
        return level85Stars;
    }

    public boolean isOwnCascoMoon() {
        return ownCascoMoon;
    }

    public void setOwnCornMoon(boolean ownCornMoon) {
        this.ownCornMoon = ownCornMoon;
    }

    public long getLevel104Score() {
        return level104Score;
    }

    public long getLevel128Score() {
        return level128Score;
    }

    public long getLevel15Score() {
        return level15Score;
    }

    public long getLevel39Score() {
        return level39Score;
    }

    /**
     * Level 62 is the first level after levelBoss7.
     */
    public long getLevel62Score() {
        return level62Score;
    }

    public long getLevel86Score() {
        return level86Score;
    }

    public boolean isOwnChifreMoon() {
        return ownChifreMoon;
    }

    /**
     * Writes only the ownDeathMask flag, with no effect on any counter.
     */
    public void setOwnDeathMask(boolean ownDeathMask) {
        this.ownDeathMask = ownDeathMask;
    }

    public int getLevel104Stars() {
        return level104Stars;
    }

    public int getLevel128Stars() {
        return level128Stars;
    }

    public int getLevel15Stars() {
        return level15Stars;
    }

    public int getLevel39Stars() {
        return level39Stars;
    }

    public int getLevel62Stars() {
        return level62Stars;
    }

    public int getLevel86Stars() {
        return level86Stars;
    }

    public boolean isOwnCoeMoon() {
        return ownCoeMoon;
    }

    public void setOwnGreenMoon(boolean ownGreenMoon) {
        this.ownGreenMoon = ownGreenMoon;
    }

    public long getLevel105Score() {
        return level105Score;
    }

    public long getLevel129Score() {
        return level129Score;
    }

    public long getLevel16Score() {
        return level16Score;
    }

    /**
     * Matches getLevelScore(3).
     */
    public long getLevel3Score() {
        return level3Score;
    }

    public long getLevel63Score() {
        return level63Score;
    }

    public long getLevel87Score() {
        return level87Score;
    }

    public boolean isOwnCoguMoon() {
        return ownCoguMoon;
    }

    public void setOwnGreenPin(boolean ownGreenPin) {
        this.ownGreenPin = ownGreenPin;
    }

    public int getLevel105Stars() {
        return level105Stars;
    }

    public int getLevel129Stars() {
        return level129Stars;
    }

    public int getLevel16Stars() {
        return level16Stars;
    }

    public int getLevel3Stars() {
        return level3Stars;
    }

    public int getLevel63Stars() {
        return level63Stars;
    }

    public int getLevel87Stars() {
        return level87Stars;
    }

    public boolean isOwnCornMoon() {
        return ownCornMoon;
    }

    /**
     * Writes the flag stored under the key ownHamer; the setter name repeats that spelling so
     * Jackson links it to the same property.
     */
    public void setOwnHamer(boolean ownHamer) {
        this.ownHamer = ownHamer;
    }

    public long getLevel106Score() {
        return level106Score;
    }

    /**
     * Level 12 is the first level declared after levelBoss2.
     */
    public long getLevel12Score() {
        return level12Score;
    }

    public long getLevel17Score() {
        return level17Score;
    }

    public long getLevel40Score() {
        return level40Score;
    }

    public long getLevel64Score() {
        return level64Score;
    }

    public long getLevel88Score() {
        return level88Score;
    }

    public boolean isOwnDeathMask() {
        return ownDeathMask;
    }

    public void setOwnJackMoon(boolean ownJackMoon) {
        this.ownJackMoon = ownJackMoon;
    }

    public int getLevel106Stars() {
        return level106Stars;
    }

    public int getLevel12Stars() {
        return level12Stars;
    }

    public int getLevel17Stars() {
        return level17Stars;
    }

    public int getLevel40Stars() {
        return level40Stars;
    }

    public int getLevel64Stars() {
        return level64Stars;
    }

    public int getLevel88Stars() {
        return level88Stars;
    }

    public boolean isOwnGreenPin() {
        return ownGreenPin;
    }

    public void setOwnLaraMoon(boolean ownLaraMoon) {
        this.ownLaraMoon = ownLaraMoon;
    }

    public long getLevel107Score() {
        return level107Score;
    }

    public long getLevel130Score() {
        return level130Score;
    }

    public long getLevel18Score() {
        return level18Score;
    }

    public long getLevel41Score() {
        return level41Score;
    }

    public long getLevel65Score() {
        return level65Score;
    }

    public long getLevel89Score() {
        return level89Score;
    }

    public boolean isOwnHamer() {
        return ownHamer;
    }

    public void setOwnLefeye(boolean ownLefeye) {
        this.ownLefeye = ownLefeye;
    }

    /**
     * Sets the flag that isUnlockAllMonster reports (the reward for the last monster).
     */
    public void setUnlockAllMonster(boolean unlockAllMonster) {
        // Only this flag changes; no ownership flag or counter is touched here.
        this.unlockAllMonster = unlockAllMonster;
    }

    /** App-open counter for the review request (MenuScreen). */
    @JsonProperty("level")
    private int level = 0;

    /** Levels completed since the last interstitial (LevelCompleteScreen). */
    @JsonProperty("levelCounter")
    private int levelCounter = 0;

    /** Rewarded ads watched (MonsterRewardHandler). */
    @JsonProperty("rewardedTimes")
    private int rewardedTimes = 0;

    /**
     * Starts false. isOwnMechaHand treats true here the same as owning that item, and setShared is
     * the only method in this class that writes it.
     */
    @JsonProperty("shared")
    private boolean shared = false;

    /**
     * Returns the int stored under the key level, a counter separate from currentMaxLevel and from
     * the numbered level fields. getLevelScore and getLevelStars take a level number and never
     * read it.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Replaces the counter outright. To count up, a caller reads getLevel, adds one and writes the
     * result back, so 4 becomes 5.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the running count that addToLevelCounter builds up and resetLevelCounter clears.
     */
    public int getLevelCounter() {
        return levelCounter;
    }

    /**
     * Sets the counter back to 0. After addToLevelCounter(1) is called for each of three levels,
     * getLevelCounter reads 3 until this call returns it to 0.
     */
    public void resetLevelCounter() {
        levelCounter = 0;
    }

    /**
     * Adds a signed amount with no bound, so values grow until resetLevelCounter is called, or
     * wrap past the int maximum.
     */
    public void addToLevelCounter(int count) {
        levelCounter += count;
    }

    /**
     * Returns the stored count, 0 for a new save.
     */
    public int getRewardedTimes() {
        return rewardedTimes;
    }

    /**
     * Replaces the count, so an increment is a read of getRewardedTimes followed by a write of
     * that value plus one.
     */
    public void setRewardedTimes(int rewardedTimes) {
        this.rewardedTimes = rewardedTimes;
    }

    /**
     * Setting this to true makes isOwnMechaHand report true at once without touching ownMechaHand.
     * Setting it back to false hides the item again only if ownMechaHand itself is false.
     */
    public void setShared(boolean shared) {
        this.shared = shared;
    }
}
