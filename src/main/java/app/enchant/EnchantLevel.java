/*
 * Defines seven ordered levels, each carrying a level number, a minimum and maximum power, a
 * display label and an extra value. Two lookups map an integer onto a constant, one by power
 * thresholds and one by level number, and both fall back to ONE. The remaining getters are aliases
 * that return one of the five fields under another name.
 */
package app.enchant;

public enum EnchantLevel
{
    ONE(1, 1, 2, "§e[Lv 1]", 1),
    TWO(2, 3, 4, "§e[Lv 2]", 3),
    THREE(3, 7, 10, "§e[Lv 3]", 6),
    FOUR(4, 17, 20, "§e[Lv 4]", 10),
    FIVE(5, 37, 50, "§e[Lv 5]", 20),
    SIX(6, 87, 100, "§e[Lv 6]", 30),
    SEVEN(7, 187, 0, "§e[Lv 7]", 40);

    int level;
    int minPower;
    int maxPower;
    String label;
    int extra;

    EnchantLevel(int level, int minPower, int maxPower, String label, int extra)
    {
        this.level = level;
        this.minPower = minPower;
        this.maxPower = maxPower;
        this.label = label;
        this.extra = extra;
    }

    /**
     * Checks thresholds from the highest down, so the first match is the highest level whose
     * minPower is at most power. For example, 50 fails SEVEN (187) and SIX (87) and passes FIVE
     * (37). maxPower is not consulted, and any power below 3, including zero or negatives, gives
     * ONE.
     */
    public static EnchantLevel fromPower(int power)
    {
        if(power >= SEVEN.getMinPower()) return SEVEN;
        if(power >= SIX.getMinPower()) return SIX;
        if(power >= FIVE.getMinPower()) return FIVE;
        if(power >= FOUR.getMinPower()) return FOUR;
        if(power >= THREE.getMinPower()) return THREE;
        if(power >= TWO.getMinPower()) return TWO;
        return ONE;
    }

    public static EnchantLevel fromLevel(int level)
    {
        switch(level)
        {
            case 1:
                return ONE;
            case 2:
                return TWO;
            case 3:
                return THREE;
            case 4:
                return FOUR;
            case 5:
                return FIVE;
            case 6:
                return SIX;
            case 7:
                return SEVEN;
            // Values outside 1 to 7, including 0 and negatives, yield ONE rather than an error.
            default:
                return ONE;
        }
    }

    public int getMinPower()
    {
        return minPower;
    }

    public String getLabel()
    {
        return label;
    }

    public int getMaxPower()
    {
        return maxPower;
    }

    public int getExtra()
    {
        return extra;
    }

    public int getLevel()
    {
        return level;
    }

    public int getXp()
    {
        return getMinPower();
    }

    public int getXpNeeded()
    {
        return getMaxPower();
    }

    public int getTier()
    {
        return getLevel();
    }

    public int getBaseExperience()
    {
        return getMinPower();
    }

    public int getExperienceNeeded()
    {
        return getMaxPower();
    }

    public int getRequiredLevel()
    {
        return getExtra();
    }

    public int getUpgradeLevel()
    {
        return getLevel();
    }

    public int getMinPlayerLevel()
    {
        return getExtra();
    }
}
